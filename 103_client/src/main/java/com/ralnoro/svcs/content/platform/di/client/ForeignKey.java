/*
 * Describes a foreign key as a relational key plus key associations, each pairing a foreign-key
 * column with a unique-key column.
 */
package com.ralnoro.svcs.content.platform.di.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForeignKey extends RelationalKey implements Serializable
{
    private static final long serialVersionUID = 1L;
	private List<KeyAssociation> associations;


	/**
	 * Default constructor
	 */
	public ForeignKey()
	{
	}


	public List<KeyAssociation> getAssociations()
	{
		// Created empty on first read so callers can add directly; setAssociations may store null,
		// which the next read replaces.
		if (this.associations == null)
		{
			this.associations = new ArrayList<KeyAssociation>();
		}
		return this.associations;
	}

	
	public void setAssociations(List<KeyAssociation>  associations)
	{
		this.associations = associations;
	}

}

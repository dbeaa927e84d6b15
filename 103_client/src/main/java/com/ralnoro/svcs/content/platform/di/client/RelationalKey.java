package com.ralnoro.svcs.content.platform.di.client;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.framework.client.Node;

import java.io.Serializable;

/**
 * RelationalKey is the base of ForeignKey, so both share the columns and flags defined here.
 */
public class RelationalKey extends Node implements Serializable
{
    private static final long serialVersionUID = 1L;
	private ReferenceList<Column> columns;
	/**
	 * The primary and unique flags are independent, and setting primary does not set unique.
	 */
	private boolean primary;
	private boolean unique;


	/**
	 * Default constructor
	 */
	public RelationalKey()
	{
	}

	/**
	 * Returns the value for the given property
	 * @return ReferenceList<Column>
	 */
	public ReferenceList<Column> getColumns()
	{
		// Unlike Index.getColumns, this getter has no lazy default. It returns null until
		// setColumns is called, and ForeignKey inherits that behavior.
		return columns;
	}

	/**
	 * Sets the value for the given property
	 * @param value ReferenceList<Column>
	 */
	public void setColumns(ReferenceList<Column>   value)
	{
		columns = value;
	}

	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isPrimary()
	{
		return primary;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setPrimary(boolean value)
	{
		primary = value;
	}

	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isUnique()
	{
		return unique;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setUnique(boolean value)
	{
		unique = value;
	}

}

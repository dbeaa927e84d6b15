package com.ralnoro.svcs.metadata.mgmt.client;

import java.io.Serializable;

/**
 * Holds the properties of a Project Repository, and extends Repository
 * 
 */
public class ProjectRepository extends Repository implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	
	/**
	 * Null until set. Repository.isProject() is true for every instance of this class.
	 */
	private String				projectOwner;
	
	public String getProjectOwner()
	{
		return projectOwner;
	}
	
	public void setProjectOwner(String ownerIn)
	{
		projectOwner = ownerIn;
	}
	
}

package com.ralnoro.svcs.content.search.retrieval.dao;

/**
 * a comment entry containing only the fields that are needed 
 */
public class CommentEntry 
{
	/**
	 * the object type name. 
	 */
	private String objectTypeName;
	/**
	 * the identifier.
	 */
	private String identity;
	
	/**
	 * Constructor
	 * @param identity the identifier
	 * @param publicType the object type name
	 */
	public CommentEntry(String identity, String publicType)
	{
		// The argument order is identity then type. Swapping the arguments stores each value in
		// the wrong field without any error.
		this.objectTypeName = publicType;
		this.identity = identity;
	}
	
	/**
	 * @return the publicType
	 */
	public String getObjectTypeName() 
	{
		return objectTypeName;
	}
	
	/**
	 * @param publicType the publicType to set
	 */
	public void setObjectTypeName(String publicType)
	{
		this.objectTypeName = publicType;
	}

	
	/**
	 * @return the identity
	 */
	public String getIdentity() 
	{
		return identity;
	}

	/**
	 * @param identity the identity to set
	 */
	public void setIdentity(String identity) 
	{
		this.identity = identity;
	}
}

package com.ralnoro.svcs.content.platform.di.client;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.framework.client.Node;

import java.io.Serializable;

/**
 * An Index refers to its columns through a ReferenceList rather than holding Column objects
 * directly.
 */
public class Index extends Node implements Serializable
{

    private static final long serialVersionUID = 1L;
	private ReferenceList<Column> columns;
	private boolean clustered;
	/**
	 * This flag is independent of the unique flags on Column and RelationalKey.
	 */
	private boolean unique;
	private boolean noMissing;
	private String indexName;

		
	/**
	 * Default constructor
	 */
	public Index()
	{
	}

	

	/**
	 * Returns the value for the given property
	 * @return ReferenceList<Column>
	 */
	public ReferenceList<Column> getColumns()
	{
		// This getter never returns null. The first call stores an empty list, so callers can add
		// to the returned list directly and the additions persist.
		if(this.columns == null)
		{
			this.columns = new ReferenceList<>();
		}
		return this.columns;
	}

	
	/**
	 * Sets the value for the given property
	 * @param columns ReferenceList<Column>
	 */
	public void setColumns(ReferenceList<Column>  columns)
	{
		// The given list is stored as passed, not copied, and changes made through either
		// reference are shared. Passing null makes the next getColumns create a new empty list.
		this.columns = columns;
	}

	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isClustered()
	{
		return clustered;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setClustered(boolean value)
	{
		clustered = value;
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

	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isNoMissing()
	{
		return noMissing;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setNoMissing(boolean value)
	{
		noMissing = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getIndexName()
	{
		return indexName;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setIndexName(String value)
	{
		indexName = value;
	}

}

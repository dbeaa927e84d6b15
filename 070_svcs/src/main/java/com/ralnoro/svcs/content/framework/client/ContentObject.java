/*
 * Redeclares the creator and modifier of ContentComponent, with their dates and their own
 * accessors.
 */
package com.ralnoro.svcs.content.framework.client;

import java.util.Date;

/**
 * A content object: a content component with who made and last changed it, and when.
 */
public class ContentObject extends ContentComponent
{
	private static final long serialVersionUID = 1L;

	/**
	 * These fields hide the protected fields with the same names in ContentComponent, and the
	 * accessors below override its accessors. Calls made through either type therefore read and
	 * write these fields, and ContentFilterUtils casts to this class to read the dates.
	 */
	protected String createdBy;

	protected Date creationDate;

	protected String modifiedBy;

	protected Date modifiedDate;

	public String getCreatedBy()
	{
		return createdBy;
	}

	public void setCreatedBy(String createdBy)
	{
		this.createdBy = createdBy;
	}

	public Date getCreationDate()
	{
		return creationDate;
	}

	public void setCreationDate(Date creationDate)
	{
		this.creationDate = creationDate;
	}

	public String getModifiedBy()
	{
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy)
	{
		this.modifiedBy = modifiedBy;
	}

	public Date getModifiedDate()
	{
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate)
	{
		this.modifiedDate = modifiedDate;
	}
}

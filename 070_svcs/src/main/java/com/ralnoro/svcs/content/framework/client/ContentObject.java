package com.ralnoro.svcs.content.framework.client;

import java.util.Date;

/**
 * A content component that stands on its own in a repository: it has creation and modification
 * dates.
 */
public class ContentObject extends ContentComponent
{
	private static final long serialVersionUID = 1L;

	protected Date createdDate;
	protected Date modifiedDate;

	public Date getCreatedDate()
	{
		return createdDate;
	}

	public void setCreatedDate(Date createdDate)
	{
		this.createdDate = createdDate;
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

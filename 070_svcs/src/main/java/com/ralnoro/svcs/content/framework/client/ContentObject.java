package com.ralnoro.svcs.content.framework.client;

import java.util.Date;
import java.util.Properties;

/**
 * A content component that stands on its own in a repository: it has creation and modification
 * dates and free-form properties.
 */
public class ContentObject extends ContentComponent
{
	private static final long serialVersionUID = 1L;

	protected Date createdDate;
	protected Date modifiedDate;
	protected Properties properties;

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

	public Properties getProperties()
	{
		return properties;
	}

	public void setProperties(Properties properties)
	{
		this.properties = properties;
	}
}

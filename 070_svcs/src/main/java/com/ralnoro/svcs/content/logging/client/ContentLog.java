/*
 * Holds the header of a content log as serializable fields: its id, name, description, date,
 * owner, application and locale. Its items are not held here. ContentLogCounter passes the id to
 * the logging service to find the log, then passes the log back to read its items as XML, so the
 * id is the field that links a header to its items. The locale is kept as a String, not as a
 * Locale.
 */
package com.ralnoro.svcs.content.logging.client;

import java.io.Serializable;
import java.util.Date;

/**
 * A log of a lifecycle operation: who made it, when, for which application; its items are kept by the content logging service.
 */
public class ContentLog implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	private String description;

	private Date date;

	private String owner;

	private String application;

	private String locale;

	public String getId()
	{
		return id;
	}

	public void setId(final String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(final String description)
	{
		this.description = description;
	}

	public Date getDate()
	{
		return date;
	}

	public void setDate(final Date date)
	{
		this.date = date;
	}

	public String getOwner()
	{
		return owner;
	}

	public void setOwner(final String owner)
	{
		this.owner = owner;
	}

	public String getApplication()
	{
		return application;
	}

	public void setApplication(final String application)
	{
		this.application = application;
	}

	public String getLocale()
	{
		return locale;
	}

	public void setLocale(final String locale)
	{
		this.locale = locale;
	}

}

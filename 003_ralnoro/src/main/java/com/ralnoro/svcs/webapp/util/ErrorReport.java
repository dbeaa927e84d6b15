package com.ralnoro.svcs.webapp.util;

import java.io.Serializable;
import java.util.Date;

/**
 * The report of an error that a web application request ran into: its id, when, the request's
 * URL and user, and the error.
 */
public class ErrorReport implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String id;
	private final Date date;
	private final String url;
	private final String user;
	private final Throwable error;

	public ErrorReport(String id, Date date, String url, String user, Throwable error)
	{
		this.id = id;
		this.date = date;
		this.url = url;
		this.user = user;
		this.error = error;
	}

	public String getId()
	{
		return id;
	}

	public Date getDate()
	{
		return date;
	}

	public String getUrl()
	{
		return url;
	}

	public String getUser()
	{
		return user;
	}

	public Throwable getError()
	{
		return error;
	}
}

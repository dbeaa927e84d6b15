/*
 * Carries one template read from the content store: its name, the path it came from, the locale it
 * is for and its raw content bytes. All fields are plain get and set pairs with no checks, so any
 * of them may be null.
 */
package com.ralnoro.svcs.template.client;

import java.io.Serializable;
import java.util.Locale;

/**
 * A template read from a path of the content store (DAV), in one locale.
 */
public class GenericTemplate implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String templatePath;
	private Locale locale;
	/**
	 * The array is stored and returned as given, so a caller that changes it changes the template
	 * held here.
	 */
	private byte[] contentStream;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getTemplatePath()
	{
		return templatePath;
	}

	public void setTemplatePath(String templatePath)
	{
		this.templatePath = templatePath;
	}

	public Locale getLocale()
	{
		return locale;
	}

	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}

	public byte[] getContentStream()
	{
		return contentStream;
	}

	public void setContentStream(byte[] contentStream)
	{
		this.contentStream = contentStream;
	}
}

/*
 * Serializable holder of a locale, a text and an id. The id is set only through setId, since
 * neither constructor takes one.
 */
package com.ralnoro.svcs.labeledentity.client;

import java.io.Serializable;
import java.util.Locale;

/**
 * The text of a labeled entity in one locale.
 */
public class Label implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String id;
	private Locale locale;
	private String value;

	public Label()
	{
	}

	public Label(Locale locale, String value)
	{
		this.locale = locale;
		this.value = value;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public Locale getLocale()
	{
		return locale;
	}

	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	@Override
	public String toString()
	{
		// Prints only the locale and the value. For example, Locale.GERMANY with the value Start
		// prints de_DE=Start, and the id is left out.
		return locale + "=" + value;
	}
}

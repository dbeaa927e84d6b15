/*
 * Adds a description to Content; the base fields are copied from the given Content through its
 * protected copy constructor.
 */
package com.ralnoro.svcs.content.client;

/**
 * A content object with its description.
 */
public class DetailedContent extends Content
{
	private static final long serialVersionUID = 1L;

	private final String description;

	public DetailedContent(final Content content, final String description)
	{
		super(content);
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}
}

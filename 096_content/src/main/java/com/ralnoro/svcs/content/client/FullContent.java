package com.ralnoro.svcs.content.client;

/**
 * A content object with everything a client is told of it.
 */
public class FullContent extends DetailedContent
{
	private static final long serialVersionUID = 1L;

	public FullContent(final Content content, final String description)
	{
		super(content, description);
	}
}

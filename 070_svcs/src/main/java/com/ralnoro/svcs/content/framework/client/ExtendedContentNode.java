package com.ralnoro.svcs.content.framework.client;

/**
 * A content node as the navigation of the metadata server makes it of a public object (its name,
 * description, type, path, dates and authors).
 */
public class ExtendedContentNode extends ContentNode
{
	private static final long serialVersionUID = 1L;
}

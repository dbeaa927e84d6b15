package com.ralnoro.svcs.content.framework.client;

/**
 * A content object that has a place in the folder tree: its path.
 */
public class ContentNode extends ContentObject
{
	private static final long serialVersionUID = 1L;

	protected String path;

	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.path = path;
	}
}

package com.ralnoro.svcs.content.framework.client;

/**
 * A content object (who made and last changed it, and when, are members of every content
 * component).
 */
public class ContentObject extends ContentComponent
{
	private static final long serialVersionUID = 1L;
}

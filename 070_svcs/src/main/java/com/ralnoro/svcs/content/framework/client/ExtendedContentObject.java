package com.ralnoro.svcs.content.framework.client;

/**
 * A content object of the metadata server that no folder holds, as a lookup finds it.
 */
public class ExtendedContentObject extends ContentObject
{
	private static final long serialVersionUID = 1L;
}

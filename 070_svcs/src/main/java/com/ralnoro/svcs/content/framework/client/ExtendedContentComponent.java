package com.ralnoro.svcs.content.framework.client;

/**
 * A content component of the metadata server that no folder holds and that is no content object of
 * its own (such as a column of a table), as a navigation or lookup makes it.
 */
public class ExtendedContentComponent extends ContentComponent
{
	private static final long serialVersionUID = 1L;
}

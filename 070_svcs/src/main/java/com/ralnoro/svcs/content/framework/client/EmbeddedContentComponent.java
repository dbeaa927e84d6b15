package com.ralnoro.svcs.content.framework.client;

/**
 * A content component held inside another object of the metadata server (an embedded object), as
 * a lookup finds it.
 */
public class EmbeddedContentComponent extends ContentComponent
{
	private static final long serialVersionUID = 1L;
}

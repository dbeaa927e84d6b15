package com.ralnoro.svcs.content.folder.client;

import com.ralnoro.svcs.content.framework.client.ContentNode;

/**
 * A folder of content objects.
 */
public class Folder extends ContentNode
{
	private static final long serialVersionUID = 1L;
}

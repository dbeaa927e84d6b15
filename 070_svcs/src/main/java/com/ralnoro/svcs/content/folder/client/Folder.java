package com.ralnoro.svcs.content.folder.client;

import com.ralnoro.svcs.content.framework.client.ContentObject;

/**
 * A folder of content objects.
 */
public class Folder extends ContentObject
{
	private static final long serialVersionUID = 1L;
}

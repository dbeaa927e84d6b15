package com.ralnoro.svcs.content.lifecycle.client;

/**
 * The export of content objects into a package.
 */
public class ExportOperation extends TransportOperation<ExportNode>
{
	private static final long serialVersionUID = 1L;
}

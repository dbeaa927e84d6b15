package com.ralnoro.svcs.content.lifecycle.client;

/**
 * An object exported into a package.
 */
public class ExportNode extends TransportNode
{
	private static final long serialVersionUID = 1L;
}

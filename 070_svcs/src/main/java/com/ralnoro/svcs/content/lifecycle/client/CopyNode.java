package com.ralnoro.svcs.content.lifecycle.client;

/**
 * An object copied into a target folder.
 */
public class CopyNode extends TargetTransportNode
{
	private static final long serialVersionUID = 1L;
}

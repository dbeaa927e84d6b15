package com.ralnoro.svcs.content.lifecycle.client;

/**
 * The copy of content objects into a target folder.
 */
public class CopyOperation extends TargetTransportOperation<CopyNode>
{
	private static final long serialVersionUID = 1L;
}

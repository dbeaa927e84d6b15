package com.ralnoro.svcs.content.lifecycle.client;

/**
 * An object that an operation puts into a target container (an import or a copy).
 */
public class TargetTransportNode extends TransportNode
{
	private static final long serialVersionUID = 1L;
}

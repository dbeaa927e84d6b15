package com.ralnoro.svcs.content.lifecycle.client;

/**
 * An export, import or copy of content objects.
 *
 * @param <T> the nodes
 */
public class TransportOperation<T extends TransportNode> extends ContentOperation<T>
{
	private static final long serialVersionUID = 1L;
}

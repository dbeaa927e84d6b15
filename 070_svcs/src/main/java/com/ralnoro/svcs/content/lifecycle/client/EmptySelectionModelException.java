/*
 * Signals that a selection model has nothing selected, with a message that ContentException may
 * carry.
 */
package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.framework.client.ContentException;

/**
 * An operation's model has no object selected.
 */
public class EmptySelectionModelException extends ContentException
{
	private static final long serialVersionUID = 1L;

	public EmptySelectionModelException()
	{
		// Leaves the message as ContentException's no-argument constructor sets it.
		super();
	}

	public EmptySelectionModelException(final String msg)
	{
		super(msg);
	}
}

package com.ralnoro.svcs.content.lifecycle.client;

import java.io.Serializable;

/**
 * The state of a transported object in the target, as flags: 1 disabled, 2 created, 4 existing (overwritten), 8 deleted, 0x10 write denied, 0x20 read denied, 0x40 write denied on the parent, 128 name in use, 256 not valid, 512 invalid parent or place, 4096 skipped; with the message that tells why.
 */
public class TransportState implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int stateValue;

	private String message;

	public int getStateValue()
	{
		return stateValue;
	}

	public void setStateValue(final int stateValue)
	{
		this.stateValue = stateValue;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(final String message)
	{
		this.message = message;
	}

	/** The state of an object that the operation has not looked at yet. */
	public static final TransportState UNSET_NODE_STATE = new TransportState(0);

	/** The flags that make a state invalid: name in use, not valid, invalid parent. */
	private static final int INVALID_STATES = 128 | 256 | 512;

	public TransportState()
	{
	}

	public TransportState(final int stateValue)
	{
		this.stateValue = stateValue;
	}

	public TransportState(final int stateValue, final String message)
	{
		this.stateValue = stateValue;
		this.message = message;
	}

	public boolean isStateSet(final int state)
	{
		return (stateValue & state) == state;
	}

	public void addState(final int state)
	{
		stateValue |= state;
	}

	public void removeState(final int state)
	{
		stateValue &= ~state;
	}

	/** @return whether none of the invalid flags is set */
	public boolean isValidState()
	{
		return (stateValue & INVALID_STATES) == 0;
	}
}

/*
 * Carries the outcome of one validation as a state and a message; one made with the no-argument
 * constructor reads as SUCCESS with a null message until its setters are called.
 */
package com.ralnoro.svcs.content.lifecycle.client;

import java.io.Serializable;

/**
 * The outcome of a validation with its message.
 */
public class ValidationResponse implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String message;

	private ValidationState state = ValidationState.SUCCESS;

	public String getMessage()
	{
		return message;
	}

	public void setMessage(final String message)
	{
		this.message = message;
	}

	public ValidationState getState()
	{
		return state;
	}

	public void setState(final ValidationState state)
	{
		this.state = state;
	}

	public ValidationResponse()
	{
	}

	public ValidationResponse(final String message, final ValidationState state)
	{
		this.message = message;
		this.state = state;
	}
}

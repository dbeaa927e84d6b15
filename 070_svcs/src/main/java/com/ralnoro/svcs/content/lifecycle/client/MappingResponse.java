/*
 * Carries back what ImportService.mapPrompt returns: the operation, the prompt that was mapped and
 * the ValidationResponse of its value. Each field has a plain getter and setter.
 */
package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.transport.client.mapping.TransportPrompt;
import java.io.Serializable;

/**
 * The outcome of mapping a prompt: the operation as mapped, the prompt and the validation of its value.
 */
public class MappingResponse implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The wildcard lets any TransportOperation over a TransportNode subtype be stored, and a
	 * reader needs a cast to use a specific operation type.
	 */
	private TransportOperation<? extends TransportNode> operation;

	private TransportPrompt prompt;

	/**
	 * Null until it is set.
	 */
	private ValidationResponse validation;

	public TransportOperation<? extends TransportNode> getOperation()
	{
		return operation;
	}

	public void setOperation(final TransportOperation<? extends TransportNode> operation)
	{
		this.operation = operation;
	}

	public TransportPrompt getPrompt()
	{
		return prompt;
	}

	public void setPrompt(final TransportPrompt prompt)
	{
		this.prompt = prompt;
	}

	public ValidationResponse getValidation()
	{
		return validation;
	}

	public void setValidation(final ValidationResponse validation)
	{
		this.validation = validation;
	}

}

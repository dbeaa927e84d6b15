package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.SetOptionsException;

/**
 * Checked exception for options of the workspace server that could not be set: its
 * SetOptionsException (one error per option) travels as the SOAP fault detail.
 */
public class SetOptionsExceptionHolder extends Exception
{
	private static final long serialVersionUID = 1L;

	private final SetOptionsException setOptionsException;

	public SetOptionsExceptionHolder(SetOptionsException setOptionsException)
	{
		super("Options could not be set");
		this.setOptionsException = setOptionsException;
	}

	public SetOptionsException getSetOptionsException()
	{
		return setOptionsException;
	}
}

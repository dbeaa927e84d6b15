package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.OptionsErrorType;

/**
 * Checked exception for an option of the workspace server that cannot be read or set: its
 * OptionsErrorType travels as the SOAP fault detail under the element OptionError.
 */
public class OptionErrorHolder extends Exception
{
	private static final long serialVersionUID = 1L;

	private final OptionsErrorType optionsErrorType;

	public OptionErrorHolder(OptionsErrorType optionsErrorType)
	{
		super(optionsErrorType.getErrorMessage());
		this.optionsErrorType = optionsErrorType;
	}

	public OptionsErrorType getOptionsErrorType()
	{
		return optionsErrorType;
	}
}

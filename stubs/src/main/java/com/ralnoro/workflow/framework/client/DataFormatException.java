// Stand-in for the workflow framework client of the maker's platform: a workflow data object read or set as a type it does not hold.
package com.ralnoro.workflow.framework.client;

public class DataFormatException extends Exception
{
	private static final long serialVersionUID = 1L;

	public DataFormatException(String message)
	{
		super(message);
	}
}

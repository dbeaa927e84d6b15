// Stand-in for the workflow framework client of the maker's platform: a failure reported by the workflow engine.
package com.ralnoro.workflow.framework.client;

public class WorkflowServiceException extends Exception
{
	private static final long serialVersionUID = 1L;

	public WorkflowServiceException(String message)
	{
		super(message);
	}

	public WorkflowServiceException(String message, Throwable cause)
	{
		super(message, cause);
	}
}

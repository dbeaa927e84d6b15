package com.ralnoro.svcs.workspace.client;

/**
 * The caller may not look at a file or directory of the workspace server.
 */
public class FilePermissionException extends Exception
{
	private static final long serialVersionUID = 1L;

	public FilePermissionException(String message)
	{
		super(message);
	}
}

/*
 * Double-wraps ex: the direct cause is a new FSAdminException around ex, and the message is ex's.
 */
package com.ralnoro.svcs.dm.fsadmin.server.exception;

public class FSAdminExecuteMessageException extends FSAdminException {

	private static final long serialVersionUID = -5914977332856975890L;
	
	public FSAdminExecuteMessageException(Exception ex)
	{
		super(new FSAdminException(ex));
	}
}

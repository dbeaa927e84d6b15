/*
 * Same code rules as FSAdminMessageException; only the subtype differs, so catch blocks can tell
 * it apart.
 */
package com.ralnoro.svcs.dm.fsadmin.server.exception;

public class FSAdminPrivilegeMessageException extends FSAdminMessageException{

	private static final long serialVersionUID = 8194107659061966572L;
	
	public FSAdminPrivilegeMessageException(String code, Exception ex)
	{
		super(code, ex);
	}
}

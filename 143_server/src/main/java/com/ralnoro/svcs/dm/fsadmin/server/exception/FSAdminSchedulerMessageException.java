/*
 * Carries scheduler failures into FSAdminMessageException, whose code rules apply unchanged. The
 * one-argument constructors only supply a default code, and the exception's static type decides
 * which default.
 */
package com.ralnoro.svcs.dm.fsadmin.server.exception;

import com.ralnoro.svcs.dm.scheduler.client.exception.GenericSchedulerException;
import com.ralnoro.svcs.dm.scheduler.client.exception.SchedulerParseException;

public class FSAdminSchedulerMessageException extends FSAdminMessageException{

	private static final long serialVersionUID = -5294372783432945677L;
	
	/* Convenience constructors */
	public FSAdminSchedulerMessageException(GenericSchedulerException ex){
		// Example: passing a GenericSchedulerException here falls back to
		// "Scheduler_Generic_Exception", unless a non-empty FedServerConnectionException code
		// replaces it.
		this(FSAdminExceptionCode.GENERIC_SCHEDULER_EXCEPTION_CODE, ex);
	}
	
	public FSAdminSchedulerMessageException(SchedulerParseException spe){
		this(FSAdminExceptionCode.SCHEDULER_PARSE_EXCEPTION_CODE, spe);
	}
	
	/* Normal constructors */
	public FSAdminSchedulerMessageException(String code, GenericSchedulerException ex)
	{
		super(code, ex);
	}
	
	public FSAdminSchedulerMessageException(String code, SchedulerParseException spe)
	{
		super(code, spe);
	}

}

/*
 * Turns a failure into a flex MessageException whose cause is a new FSAdminException around ex.
 * The code is chosen by precedence: a non-empty code from a FedServerConnectionException wins, and
 * otherwise the caller's code is used.
 */
package com.ralnoro.svcs.dm.fsadmin.server.exception;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;

import flex.messaging.MessageException;

import org.apache.commons.lang3.StringUtils;

public class FSAdminMessageException extends MessageException{

	private static final long serialVersionUID = 6250596009984653869L;
	
	public FSAdminMessageException(String code, Exception ex)
	{
		super(new FSAdminException(ex));		
		setInnerExceptionCode(ex);		
		if(StringUtils.isEmpty(getCode())){
			setCode(code);
		}
	}
	
	public FSAdminMessageException(String code, FedServerConnectionException ex)
	{
		super(new FSAdminException(ex));
		if(!StringUtils.isEmpty(ex.getCode())){
			setCode(ex.getCode());
		}
		else
		{
			setCode(code);
		}
	}
	
	/**
	 * Checks only ex's direct cause, one level down. A FedServerConnectionException passed with
	 * static type Exception therefore has its own code ignored.
	 */
	private String setInnerExceptionCode(Exception ex){		
		String code = null;
		if(ex.getCause() instanceof FedServerConnectionException){			
			code = ((FedServerConnectionException)ex.getCause()).getCode();
			if(!StringUtils.isEmpty(code)){
				setCode(code);
			}
		}
		return code;
	}

}

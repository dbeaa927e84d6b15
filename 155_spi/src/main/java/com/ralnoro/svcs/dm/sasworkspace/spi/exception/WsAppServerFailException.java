/*
 * Unchecked exception for failed workspace server operations; Spring answers with HTTP 500 when it
 * escapes a web handler, and it may carry a detail message beside the main one.
 */
package com.ralnoro.svcs.dm.sasworkspace.spi.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value=HttpStatus.INTERNAL_SERVER_ERROR)
public  class WsAppServerFailException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
	
	private String m_detailMessage;

	public WsAppServerFailException()
	{
		super();
	}

	public WsAppServerFailException(String message)
	{
		super(message);
	}

	public WsAppServerFailException(Throwable cause)
	{
		super(cause);
	}
	
	public WsAppServerFailException(String message, String detailMessage)
	{
		super(message);
		m_detailMessage = detailMessage;
	}	
	
	public String getDetailMessage() {
		return m_detailMessage;
	}
	
	/**
	 * True only for a non-null, non-empty detail, so it stays false after every constructor but
	 * the two-string one.
	 */
	public boolean hasDetailMessage() 
	{
		if (m_detailMessage != null && m_detailMessage.length() > 0)
		{
			return true;
		}
		return false;
	}
}

/*
 * Checked exception carrying a context key, which defaults to "FSAdminException", and an int code,
 * which defaults to 0; both are read through IClientLocalizable and can be changed after
 * construction.
 */
package com.ralnoro.svcs.dm.fsadmin.server.exception;

import com.ralnoro.dm.common.server.util.IClientLocalizable;

public class FSAdminException extends Exception implements IClientLocalizable{

	private static final long serialVersionUID = -8662331312477283211L;
	private String contextKey = "FSAdminException";
	private int code = 0;
	
	public FSAdminException(String message, Exception ex)
	{
		super(message, ex);
	}
	
	/**
	 * Takes ex's message, so ex must not be null; the message itself may still be null.
	 */
	public FSAdminException(Exception ex)
	{
		super(ex.getMessage(), ex);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.dm.common.server.util.IClientLocalizable#getContextKey()
	 */
	public String getContextKey()
	{
		return contextKey;
	}
	
	public void setContextKey(String value)
	{
		contextKey = value;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.dm.common.server.util.IClientLocalizable#getCode()
	 */
	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}

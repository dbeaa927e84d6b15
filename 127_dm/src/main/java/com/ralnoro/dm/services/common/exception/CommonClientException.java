/*
 * Carries a ClientExceptionCode twice: as a typed field, and, through the base class, as the error
 * code string that localization uses.
 */
package com.ralnoro.dm.services.common.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

/**
 * A failure reported to the client with its code.
 */
public class CommonClientException extends AbstractLocalizableException
{
	private static final long serialVersionUID = 1L;

	private final ClientExceptionCode code;

	public CommonClientException(String message, ClientExceptionCode code)
	{
		// The enum's name becomes the error code, for example NOT_LICENSED, and a null code gives
		// a null error code; no cause is passed.
		super(message, null, code == null ? null : code.name());
		this.code = code;
	}

	public ClientExceptionCode getCode()
	{
		return code;
	}
}

/*
 * Spring Security insufficient-authentication exception subtype whose two constructors pass the
 * message, and optionally a cause, straight to the parent.
 */
package com.ralnoro.svcs.dm.businessdata.search.exceptions;

import org.springframework.security.authentication.InsufficientAuthenticationException;

public class PartialAuthenticationException extends InsufficientAuthenticationException
{

	private static final long serialVersionUID = -6522680127362480807L;

	public PartialAuthenticationException(String msg) {
		super(msg);
	}

	public PartialAuthenticationException(String msg, Throwable t) {
		super(msg, t);
	}

}

/*
 * Stand-in for the platform's logon failure: the credentials are valid but resolve to no identity.
 */
package com.ralnoro.services.user;

import com.ralnoro.services.ServiceException;

public class NonPersonAuthenticationException extends ServiceException
{
    private static final long serialVersionUID = 1L;

    public NonPersonAuthenticationException(String message)
    {
        super(message);
    }
}

/*
 * Stand-in for the platform's logon failure: the user's password has expired.
 */
package com.ralnoro.services.security;

import com.ralnoro.services.ServiceException;

public class ExpiredPasswordLoginServiceException extends ServiceException
{
    private static final long serialVersionUID = 1L;

    public ExpiredPasswordLoginServiceException(String message)
    {
        super(message);
    }
}

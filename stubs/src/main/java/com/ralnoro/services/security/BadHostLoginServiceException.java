/*
 * Stand-in for the platform's logon failure: the metadata server's host in the logon configuration is unknown.
 */
package com.ralnoro.services.security;

import com.ralnoro.services.ServiceException;

public class BadHostLoginServiceException extends ServiceException
{
    private static final long serialVersionUID = 1L;

    public BadHostLoginServiceException(String message)
    {
        super(message);
    }
}

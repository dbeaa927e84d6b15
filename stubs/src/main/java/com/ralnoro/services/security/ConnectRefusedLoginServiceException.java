/*
 * Stand-in for the platform's logon failure: the metadata server refused the connection.
 */
package com.ralnoro.services.security;

import com.ralnoro.services.ServiceException;

public class ConnectRefusedLoginServiceException extends ServiceException
{
    private static final long serialVersionUID = 1L;

    public ConnectRefusedLoginServiceException(String message)
    {
        super(message);
    }
}

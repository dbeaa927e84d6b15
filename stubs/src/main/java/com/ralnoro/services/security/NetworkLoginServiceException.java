/*
 * Stand-in for the platform's logon failure: the network failed during logon.
 */
package com.ralnoro.services.security;

import com.ralnoro.services.ServiceException;

public class NetworkLoginServiceException extends ServiceException
{
    private static final long serialVersionUID = 1L;

    public NetworkLoginServiceException(String message)
    {
        super(message);
    }
}

/*
 * Stand-in for the platform's logon failure: the metadata server is paused.
 */
package com.ralnoro.services.security;

import com.ralnoro.services.ServiceException;

public class ServerPausedServiceException extends ServiceException
{
    private static final long serialVersionUID = 1L;

    public ServerPausedServiceException(String message)
    {
        super(message);
    }
}

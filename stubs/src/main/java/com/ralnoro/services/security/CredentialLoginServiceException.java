/*
 * Stand-in for the platform's logon failure: the credentials were refused.
 */
package com.ralnoro.services.security;

import com.ralnoro.services.ServiceException;

public class CredentialLoginServiceException extends ServiceException
{
    private static final long serialVersionUID = 1L;

    public CredentialLoginServiceException(String message)
    {
        super(message);
    }
}

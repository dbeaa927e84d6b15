/*
 * Stand-in for the platform's connection failure: the user has no identity (credentials) in the
 * authentication domains that the server accepts.
 */
package com.ralnoro.services.connection.platform;

import com.ralnoro.services.connection.ConnectionFactoryException;

import java.util.ArrayList;
import java.util.List;

public class MissingIdentityException extends ConnectionFactoryException
{
    private static final long serialVersionUID = 1L;

    private final List<String> supportedDomains;

    public MissingIdentityException(String message, List<String> supportedDomains)
    {
        super(message);
        this.supportedDomains = new ArrayList<String>(supportedDomains);
    }

    public List<String> getSupportedDomains()
    {
        return supportedDomains;
    }
}

/*
 * Stand-in for the platform's ApplicationAuthorization: an application action (capability) and
 * whether a user is granted it.
 */
package com.ralnoro.services.security;

import java.io.Serializable;

public class ApplicationAuthorization implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String actionIdentifier;
    private final boolean granted;

    public ApplicationAuthorization(String actionIdentifier, boolean granted)
    {
        this.actionIdentifier = actionIdentifier;
        this.granted = granted;
    }

    public String getActionIdentifier()
    {
        return actionIdentifier;
    }

    public boolean isGranted()
    {
        return granted;
    }
}

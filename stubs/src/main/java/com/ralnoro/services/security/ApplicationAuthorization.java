/*
 * Stand-in for the platform's ApplicationAuthorization: an application action (capability), its
 * name, and whether a user is granted it.
 */
package com.ralnoro.services.security;

import java.io.Serializable;

public class ApplicationAuthorization implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String actionIdentifier;
    private final boolean granted;
    private final String name;

    public ApplicationAuthorization(String actionIdentifier, boolean granted)
    {
        this(actionIdentifier, granted, null);
    }

    public ApplicationAuthorization(String actionIdentifier, boolean granted, String name)
    {
        this.actionIdentifier = actionIdentifier;
        this.granted = granted;
        this.name = name;
    }

    /** The action's name (its metadata object's name). */
    public String getName()
    {
        return name;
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

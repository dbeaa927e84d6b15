/*
 * Stand-in for the platform's IdentityChangeEvent: identities added to or removed from a user.
 */
package com.ralnoro.services.user;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the change type and the identity list exactly as passed.
 */
public class IdentityChangeEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    public enum Type
    {
        ADD, REMOVE
    }

    private final Type type;
    private final List<UserIdentityInterface> identities;

    public IdentityChangeEvent(Type type, List<UserIdentityInterface> identities)
    {
        this.type = type;
        this.identities = identities;
    }

    public Type getType()
    {
        return type;
    }

    public List<UserIdentityInterface> getIdentities()
    {
        return identities;
    }
}

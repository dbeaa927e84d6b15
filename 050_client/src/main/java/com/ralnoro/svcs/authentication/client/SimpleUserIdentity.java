/*
 * Stores the three values given at construction in final fields and returns them unchanged.
 */
package com.ralnoro.svcs.authentication.client;

import java.io.Serializable;

/**
 * A user name and password for an authentication domain, with the service's default mechanism.
 */
public class SimpleUserIdentity implements SimpleIdentityInterface, Serializable
{
    private static final long serialVersionUID = 1L;

    private final Object principal;
    private final Object credential;
    private final String domain;

    public SimpleUserIdentity(Object principal, Object credential, String domain)
    {
        this.principal = principal;
        this.credential = credential;
        this.domain = domain;
    }

    public Object getPrincipal()
    {
        return principal;
    }

    public Object getCredential()
    {
        return credential;
    }

    public String getDomain()
    {
        return domain;
    }

    /**
     * Always null, so any service receiving this identity applies its default mechanism.
     */
    public String getMechanism()
    {
        return null;
    }
}

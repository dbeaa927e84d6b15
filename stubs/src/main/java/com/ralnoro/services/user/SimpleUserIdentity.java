/*
 * Stand-in for the platform's SimpleUserIdentity: an identity of a user held in the program.
 */
package com.ralnoro.services.user;

/**
 * Holds the values it is given, with the mechanism defaulting to "simple". isAuthenticated just
 * returns the primary flag, and sticky and resolvedUserName are the only fields settable after
 * construction.
 */
public class SimpleUserIdentity implements UserIdentityInterface
{
    private final String principal;
    private final String credential;
    private final String domain;
    private final boolean primary;
    private boolean sticky;
    private String resolvedUserName;
    private String mechanism = "simple";

    public SimpleUserIdentity(String principal, String credential, String domain)
    {
        this(principal, credential, domain, false);
    }

    public SimpleUserIdentity(String principal, String credential, String domain, boolean primary)
    {
        this.principal = principal;
        this.credential = credential;
        this.domain = domain;
        this.primary = primary;
    }

    public SimpleUserIdentity(String principal, String credential, String domain, boolean primary, String mechanism)
    {
        this(principal, credential, domain, primary);
        this.mechanism = mechanism;
    }

    public String getMechanism()
    {
        return mechanism;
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

    public boolean isPrimary()
    {
        return primary;
    }

    /** The identity the user logged on with (the primary one) counts as authenticated. */
    public boolean isAuthenticated()
    {
        return primary;
    }

    public boolean isSticky()
    {
        return sticky;
    }

    public void setSticky(boolean sticky)
    {
        this.sticky = sticky;
    }

    public String getResolvedUserName()
    {
        return resolvedUserName;
    }

    public void setResolvedUserName(String resolvedUserName)
    {
        this.resolvedUserName = resolvedUserName;
    }
}

/*
 * Stand-in for the platform's UserIdentityInterface: one identity (login) of a user in an
 * authentication domain.
 */
package com.ralnoro.services.user;

public interface UserIdentityInterface
{
    Object getPrincipal();

    Object getCredential();

    String getDomain();

    boolean isPrimary();

    String getResolvedUserName();

    boolean isAuthenticated();

    /** The mechanism the credential is for ("simple": a password). */
    String getMechanism();
}

/*
 * Declares four calls that change stored credentials: add or remove a given list, remove one
 * domain's credentials, or remove them all, each able to fail with AuthenticationException.
 */
package com.ralnoro.svcs.authentication.client;

import java.util.List;

/**
 * Stores and removes credentials (identities) per authentication domain.
 */
public interface CredentialManagementService
{
    void addIdentities(List<SimpleIdentityInterface> identities) throws AuthenticationException;

    void removeIdentities(List<SimpleIdentityInterface> identities) throws AuthenticationException;

    void removeIdentitiesForDomain(String domain) throws AuthenticationException;

    void removeAllIdentities() throws AuthenticationException;
}

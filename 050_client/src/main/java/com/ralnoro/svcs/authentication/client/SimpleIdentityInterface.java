package com.ralnoro.svcs.authentication.client;

/**
 * A credential for an authentication domain: its principal (user name), credential (password),
 * domain and mechanism. A null mechanism stands for the service's default one.
 */
public interface SimpleIdentityInterface
{
    Object getPrincipal();

    Object getCredential();

    String getDomain();

    String getMechanism();
}

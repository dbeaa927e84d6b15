package com.ralnoro.svcs.authentication.client;

/**
 * A login of a user in an authentication domain: its principal and credential, and the mechanism
 * the credential is for (null: the service's default).
 */
public interface SimpleIdentityInterface {

	Object getPrincipal();

	Object getCredential();

	String getDomain();

	String getMechanism();
}

/*
 * Stand-in for the platform's CredentialResolver: what finds the user's credentials for an
 * authentication domain when a libname statement needs them (the user's context is one).
 */
package com.ralnoro.metadata.remote;

public interface CredentialResolver
{
}

package com.ralnoro.svcs.security.authentication.client;

/**
 * The client of the central sign-in server that a thread holds while it works for a user.
 */
public class AuthenticationClient {
}

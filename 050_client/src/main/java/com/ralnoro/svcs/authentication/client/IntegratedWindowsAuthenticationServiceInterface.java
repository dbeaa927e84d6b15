package com.ralnoro.svcs.authentication.client;

import java.util.Map;

/**
 * Logs on the user of the tokens of the client's desktop sign-in.
 */
public interface IntegratedWindowsAuthenticationServiceInterface {

	SecurityContext logonIWA(Map<String, byte[]> tokens) throws AuthenticationException;
}

/*
 * Accepts a token whose identifier is a session key once the session exists and the security
 * context can be reconnected. The token's password itself is not examined here.
 */
package com.ralnoro.svcs.commons.webservice.impl.security.wss4j;

import java.io.IOException;

import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSSecurityException;

public class SASTokenValidationCallbackHandler extends SASTokenValidationCallbackHandlerBase {

	protected void handleUsernameTokenUnknown(WSPasswordCallback callback)
		throws IOException, UnsupportedCallbackException {

		String key = callback.getIdentifier();
		// The return value is ignored, because only the exception for a missing session matters.
		checkTokenExpiry(key);
		
		// Reconnect to the security context
		if (!reconnect(key))
			throw new IOException(new WSSecurityException(WSSecurityException.FAILED_AUTHENTICATION));
	}
}

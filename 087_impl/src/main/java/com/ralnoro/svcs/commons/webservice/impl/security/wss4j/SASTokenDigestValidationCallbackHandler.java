/*
 * Supports digest UsernameTokens whose identifier is a session key. handleUsernameToken checks
 * that the session exists, reconnects the security context, and hands the session's stored secret
 * to the security layer as the expected password, against which the digest is checked.
 * handleUsernameTokenPrincipal then passes the token's nonce and created time to
 * wsAuthenticationService.validateNonce and turns a rejection into a FAILED_CHECK failure.
 */
package com.ralnoro.svcs.commons.webservice.impl.security.wss4j;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.authentication.client.AuthenticationException;
import com.ralnoro.svcs.authentication.client.WSAuthenticationServiceInterface;

import java.io.IOException;

import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.log4j.Logger;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSSecurityException;
import org.springframework.util.Assert;
import org.springframework.ws.soap.security.wss4j.callback.UsernameTokenPrincipalCallback;

public class SASTokenDigestValidationCallbackHandler extends SASTokenValidationCallbackHandlerBase {

	private static final Logger logger = Logger.getLogger(SASTokenDigestValidationCallbackHandler.class);

    /**
     * Session attribute that holds the secret returned as the expected password.
     */
    private static final String SECRET_KEY_ATTR_NAME = "com.ralnoro.svcs.authentication.Secret";

	protected WSAuthenticationServiceInterface wsAuthenticationService;

	public void setWsAuthenticationService(WSAuthenticationServiceInterface wsAuthenticationService) {

		this.wsAuthenticationService = wsAuthenticationService;
	}

	@Override
	public void afterPropertiesSet() throws Exception {

		Assert.notNull(wsAuthenticationService, "wsAuthenticationService is required");
	}

	// callback to provide the session secret as password given the token key
	protected void handleUsernameToken(WSPasswordCallback callback)
		throws IOException, UnsupportedCallbackException {

		String key = callback.getIdentifier();
        // Throws FAILED_AUTHENTICATION if no session exists for the key. The returned session
        // supplies the secret below.
        SessionContextInterface sessionContext = checkTokenExpiry(key);
        if (!reconnect(key))
            throw new IOException(new WSSecurityException(WSSecurityException.FAILED_AUTHENTICATION));

        // This secret becomes the expected password, and the digest in the token is checked
        // against it, not against a stored user password.
        String secret = (String)sessionContext.getAttribute(SECRET_KEY_ATTR_NAME);
        callback.setPassword(secret);
	}

	//callback to validate the nonce given UsernameTokenPrincipal
	protected void handleUsernameTokenPrincipal(UsernameTokenPrincipalCallback callback)
		throws IOException, UnsupportedCallbackException {

		try {
			logger.debug("password validated");

			// The principal callback supplies the token's created time and nonce, which are passed
			// to validateNonce together.
			String createdTime = callback.getPrincipal().getCreatedTime();
			String nonce = callback.getPrincipal().getNonce();
			wsAuthenticationService.validateNonce(nonce, createdTime);
			logger.debug("nonce validated");
		} catch (AuthenticationException e) {
			// A rejected nonce is reported as FAILED_CHECK rather than as FAILED_AUTHENTICATION.
			throw new IOException(new WSSecurityException(WSSecurityException.FAILED_CHECK));
		}
	}
}

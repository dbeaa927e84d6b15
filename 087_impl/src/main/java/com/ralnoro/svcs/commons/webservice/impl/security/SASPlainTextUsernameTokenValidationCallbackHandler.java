/*
 * A Spring-WS callback handler for username tokens with plain-text passwords. It holds an
 * authentication service that is set through its setter, and overrides handleInternal, the hook
 * AbstractCallbackHandler calls for each callback. The service stays null unless it is set.
 */
package com.ralnoro.svcs.commons.webservice.impl.security;

import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.springframework.ws.soap.security.callback.AbstractCallbackHandler;

/**
 * A SpringWS AbstractCallbackHandler for username/plaintext password tokens,
 * configured with the Authentication Service.
 * 
 */
public class SASPlainTextUsernameTokenValidationCallbackHandler extends AbstractCallbackHandler {
    
	/**
	 * Protected so subclasses can reach it directly; it is null until the setter runs.
	 */
	protected AuthenticationServiceInterface authenticationService;
    
    public void setAuthenticationService(AuthenticationServiceInterface authenticationService) {
        this.authenticationService = authenticationService;
    }


    @Override
    protected void handleInternal(Callback callback) throws IOException, UnsupportedCallbackException {
    }
}

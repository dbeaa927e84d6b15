/*
 * A callback handler for username tokens with digested passwords. Extending the shared base class
 * gives it the session service, secured user and authentication service properties. This class
 * adds a separate WS authentication service with its own setter and overrides handleInternal.
 */
package com.ralnoro.svcs.commons.webservice.impl.security;

import com.ralnoro.svcs.authentication.client.WSAuthenticationServiceInterface;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * A SpringWS AbstractCallbackHandler for username/token digested passwords,
 * configured with the WS Authentication Service.
 * 
 */
public class SASTokenDigestValidationCallbackHandler extends SASTokenValidationCallbackHandlerBase {
    
	/**
	 * Separate from the inherited authenticationService; each is set through its own setter and
	 * stays null until then.
	 */
	protected WSAuthenticationServiceInterface wsAuthenticationService;
    
    public void setWsAuthenticationService(WSAuthenticationServiceInterface wsAuthenticationService) {
        this.wsAuthenticationService = wsAuthenticationService;
    }


    @Override
    protected void handleInternal(Callback callback) throws IOException, UnsupportedCallbackException {
    }
}

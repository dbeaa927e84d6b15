/*
 * A callback handler built on the shared base class, so it inherits the session service, secured
 * user and authentication service properties and overrides only handleInternal.
 */
package com.ralnoro.svcs.commons.webservice.impl.security;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * A SpringWS AbstractCallbackHandler for username/token validations.
 * 
 */
public class SASTokenValidationCallbackHandler extends SASTokenValidationCallbackHandlerBase {
    
    @Override
    protected void handleInternal(Callback callback) throws IOException, UnsupportedCallbackException {
    }
}

/*
 * A common base for the token validation callback handlers, extending Spring-WS's
 * AbstractCallbackHandler. It holds three collaborators, a session service, a secured user context
 * and an authentication service, each set through its own setter. The fields are protected so that
 * subclasses overriding handleInternal can use them directly. This class requires none of them, so
 * each stays null until its setter is called.
 */
package com.ralnoro.svcs.commons.webservice.impl.security;

import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.springframework.ws.soap.security.callback.AbstractCallbackHandler;

public class SASTokenValidationCallbackHandlerBase extends AbstractCallbackHandler {
    protected SessionServiceInterface sessionService;
    protected UserContextInterface securedUser;
    protected AuthenticationServiceInterface authenticationService;
    
    public void setSessionService(SessionServiceInterface sessionService) {
        this.sessionService = sessionService;
    }

    public void setSecuredUser(UserContextInterface securedUser) {
        this.securedUser = securedUser;
    }
    
    public void setAuthenticationService(AuthenticationServiceInterface authenticationService) {
        this.authenticationService = authenticationService;
    }


    @Override
    protected void handleInternal(Callback callback) throws IOException, UnsupportedCallbackException {
    }    
}

package com.ralnoro.svcs.security.authentication.client;

import com.ralnoro.svcs.security.authentication.web.RevokableAuthentication;

import org.jasig.cas.client.validation.Assertion;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * The authentication of a caller signed in to the central sign-in server. It holds the caller's
 * sign-in client, whose ticket-granting ticket is its credentials, and the assertion that named the
 * caller, whose principal acquires tickets for other services through that client. It is stateless
 * (revoked, that is signed out, once its request is done) until a session or a token holds it.
 */
public class AuthenticationClientAuthenticationToken extends CasAuthenticationToken
        implements AuthenticationClientAware, RevokableAuthentication {

    private static final long serialVersionUID = 1L;

    private final transient AuthenticationClient authenticationClient;

    private boolean stateless = true;

    public AuthenticationClientAuthenticationToken(String key, UserDetails user,
            AuthenticationClient authenticationClient, Assertion assertion) {
        super(key, user, authenticationClient.getTicketGrantingTicket(), user.getAuthorities(), user, assertion);
        this.authenticationClient = authenticationClient;
    }

    @Override
    public AuthenticationClient getAuthenticationClient() {
        return authenticationClient;
    }

    @Override
    public boolean isStateless() {
        return stateless;
    }

    @Override
    public void setStateless(boolean stateless) {
        this.stateless = stateless;
    }

    /** Signs the caller out of the sign-in server. */
    @Override
    public void revoke() {
        authenticationClient.logout();
    }
}

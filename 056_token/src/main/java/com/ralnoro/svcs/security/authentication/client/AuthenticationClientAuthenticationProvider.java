package com.ralnoro.svcs.security.authentication.client;

import java.util.Collections;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jasig.cas.client.authentication.AttributePrincipalImpl;
import org.jasig.cas.client.proxy.ProxyRetriever;
import org.jasig.cas.client.validation.Assertion;
import org.jasig.cas.client.validation.AssertionImpl;
import org.jasig.cas.client.validation.Cas20ServiceTicketValidator;
import org.jasig.cas.client.validation.TicketValidationException;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.cas.web.authentication.ServiceAuthenticationDetails;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * Authenticates a caller at the central sign-in server, through an {@link AuthenticationClient}: a
 * user name and password sign the user in; the session id and secret of a security token (the
 * ticket-granting ticket that the token's holder signed in with, see the token store) take up that
 * sign-in. Either way the sign-in server names the caller by a service ticket for the caller's service
 * (the {@link ServiceAuthenticationDetails} of the request, else the configured service), and the
 * result is an {@link AuthenticationClientAuthenticationToken} with the caller's user details. A
 * sign-in of a user name and password is stateless; one taken up from a token is held by the token.
 */
public class AuthenticationClientAuthenticationProvider implements AuthenticationProvider {

    private static final Logger logger = Logger.getLogger(AuthenticationClientAuthenticationProvider.class);

    private String casUrl;

    private String key;

    private String service;

    private UserDetailsService userDetailsService;

    private Map<String, String> securityTokenStore;

    /** @param casUrl the sign-in server's URL */
    public void setCasUrl(String casUrl) {
        this.casUrl = casUrl;
    }

    /** @param key the key that marks the authentications this provider made */
    public void setKey(String key) {
        this.key = key;
    }

    /** @param service the service that tickets are for when the request does not name one */
    public void setService(String service) {
        this.service = service;
    }

    public void setUserDetailsService(UserDetailsService userDetailsService) {
        this.userDetailsService = userDetailsService;
    }

    /** @param securityTokenStore the security tokens: session id to secret */
    public void setSecurityTokenStore(Map<String, String> securityTokenStore) {
        this.securityTokenStore = securityTokenStore;
    }

    @Override
    public boolean supports(Class<?> authentication) {
        return UsernamePasswordAuthenticationToken.class.isAssignableFrom(authentication);
    }

    @Override
    public Authentication authenticate(Authentication authentication) throws AuthenticationException {
        final String name = authentication.getName();
        final String password = authentication.getCredentials() == null ? null : authentication.getCredentials().toString();
        final boolean held = null != securityTokenStore && null != password && password.equals(securityTokenStore.get(name));

        final AuthenticationClient client = held ? new AuthenticationClient(casUrl, password) : new AuthenticationClient(casUrl);
        try {
            if (!held) {
                client.logon(name, password);
            }
            final String serviceUrl = authentication.getDetails() instanceof ServiceAuthenticationDetails
                    ? ((ServiceAuthenticationDetails) authentication.getDetails()).getServiceUrl() : service;
            final String user = new Cas20ServiceTicketValidator(casUrl)
                    .validate(client.acquireTicket(serviceUrl), serviceUrl).getPrincipal().getName();
            final UserDetails userDetails = userDetailsService.loadUserByUsername(user);

            // serializable (the caller's context goes along with remote invocations): the server's URL, not the client
            final String server = casUrl;
            final ProxyRetriever tickets = (grantingTicket, targetService) -> new AuthenticationClient(server, grantingTicket).acquireTicket(targetService);
            final Assertion assertion = new AssertionImpl(
                    new AttributePrincipalImpl(user, Collections.<String, Object>emptyMap(), client.getTicketGrantingTicket(), tickets));
            final AuthenticationClientAuthenticationToken result =
                    new AuthenticationClientAuthenticationToken(key, userDetails, client, assertion);
            result.setDetails(authentication.getDetails());
            result.setStateless(!held);
            return result;
        } catch (IllegalStateException | TicketValidationException | UsernameNotFoundException e) {
            if (logger.isDebugEnabled()) {
                logger.debug("The sign-in server did not sign in " + name + ": " + e.getMessage());
            }
            if (!held) {
                client.logout();
            }
            throw new BadCredentialsException("The sign-in server did not sign the caller in.", e);
        }
    }
}

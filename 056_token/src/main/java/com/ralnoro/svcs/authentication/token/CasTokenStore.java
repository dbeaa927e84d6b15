/*
 * Issues, renews, deletes and expires session tokens tied to the CAS authentication in the current
 * Spring Security context, filling the hooks that ExpiringTokenStore calls after it stores each
 * token and schedules its expiry. Issuing pairs a new "TGT-" plus random UUID session id with the
 * ticket granting ticket supplied by the authentication. Renewal and deletion first require the
 * current credentials to equal the stored secret. Deletion and scheduled expiry both end in
 * cleanup, which revokes where it can and evicts the secret from an optional stateless ticket
 * cache.
 */
package com.ralnoro.svcs.authentication.token;

import com.ralnoro.svcs.security.authentication.client.AuthenticationClientAware;
import com.ralnoro.svcs.security.authentication.web.RevokableAuthentication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.log4j.Logger;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.cas.authentication.StatelessTicketCache;
import org.springframework.security.cas.web.authentication.ServiceAuthenticationDetails;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The {@code CasTokenStore} is a {@link TokenStore} backed by a CAS ticket granting ticket, an
 * {@link Authentication} object from the current {@link SecurityContext} and a set of
 * {@link ExpiringTokenStore} functions to manage the ticket's lifecycle.
 */
@SuppressWarnings("deprecation")
public class CasTokenStore extends ExpiringTokenStore implements TokenStore {
    private static final Logger logger = Logger.getLogger(CasTokenStore.class);

    /**
     * Fallback service URL for proxy tickets; getServiceUrl throws IllegalStateException when this
     * is null and the authentication details carry no service URL of their own.
     */
    private String serviceUrl;
    /**
     * Optional; when it is null, cleanup skips the cache eviction step.
     */
    private StatelessTicketCache ticketCache;

    /**
     * The executor is handed to ExpiringTokenStore, which schedules each token's expiry task on
     * it.
     */
    public CasTokenStore(ScheduledExecutorService executor) {
        super(executor);
    }

    /**
     * Sets the service URL to use for fetching a proxy ticket. It is used when the
     * {@link Authentication} details do not implement {@link ServiceAuthenticationDetails}.
     * 
     * @param serviceUrl the service URL used for generating proxy tickets
     */
    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    /**
     * Sets the stateless ticket cache. If set, the ticket of a session is removed from this cache
     * when the session is deleted or expires.
     * 
     * @param ticketCache the cache used with stateless CAS authorization
     */
    public void setTicketCache(StatelessTicketCache ticketCache) {
        this.ticketCache = ticketCache;
    }

    /**
     * Returns the authentication bound to the current thread, or null when there is none; the
     * callers below treat null as having no identity.
     */
    protected Authentication getAuthToken() {
        final SecurityContext context = SecurityContextHolder.getContext();
        if (null != context) {
            return context.getAuthentication();
        }
        return null;
    }

    @Override
    public Token doIssueToken(long expiresTime) {
        // The session id is generated here, independent of the ticket, as "TGT-" followed by the
        // 36-character UUID string.
        final String sessionId = "TGT-" + UUID.randomUUID();

        final Authentication token = getAuthToken();
        // Any authentication that cannot supply an authentication client, including null, gets
        // null back instead of a token.
        if (!(token instanceof AuthenticationClientAware)) {
            logger.error("Authentication token not capable of providing CAS ticket-granting ticket");
            return null;
        }

        // The ticket granting ticket becomes the token secret, which getAndCheckTokenWithSession
        // later compares with the authentication's credentials.
        final String tgt = ((AuthenticationClientAware) token).getAuthenticationClient()
                .getTicketGrantingTicket();

        if (token instanceof RevokableAuthentication) {
            RevokableAuthentication revokable = (RevokableAuthentication) token;
            // the authentication is now held by a session, so it is no longer stateless
            revokable.setStateless(false);

            return new RevokableAuthToken(sessionId, tgt, expiresTime, revokable);
        }

        // Authentications that are not revokable get a plain Token with the same id, secret and
        // expiry.
        return new Token(sessionId, tgt, expiresTime);
    }

    /**
     * Prefers the service URL from the authentication details over the configured serviceUrl, then
     * URL-decodes it with UTF-8, so "a%20b" becomes "a b" and a plus sign also becomes a space.
     */
    protected String getServiceUrl(Authentication authentication) {
        final String url;
        if (authentication.getDetails() instanceof ServiceAuthenticationDetails) {
            url = ((ServiceAuthenticationDetails) authentication.getDetails()).getServiceUrl();
        } else  if (serviceUrl == null) {
            throw new IllegalStateException("serviceUrl cannot be null unless Authentication.getDetails() implements ServiceAuthenticationDetails.");
        } else {
            url = serviceUrl;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("serviceUrl = " + url);
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch(UnsupportedEncodingException e) {
            logger.error("Error encoding url to UTF-8: '" + url + "'");
            throw new IllegalStateException("UTF-8 was not a supported encoding, when Java says it should be.");
        }
    }

    /**
     * The credentials check runs first, so a null or non-matching authentication fails with
     * MismatchedSessionException before its type is looked at; a matching one that is not a
     * CasAuthenticationToken fails as well.
     */
    private CasAuthenticationToken getAndCheckTokenWithSession(Token token) throws MismatchedSessionException {
        Authentication auth = getAuthToken();

        if (auth == null || !token.getSecret().equals(auth.getCredentials())) {
            logger.error("The token associated with " + token.getSessionId() + " does not match the token in the current security context");

            throw new MismatchedSessionException("Stored token did not match for authenticated user.");
        }

        if (auth instanceof CasAuthenticationToken) {
            return (CasAuthenticationToken) auth;
        }

        final String message = "Authentication object was not instance of CasAuthenticationToken";
        logger.error(message);
        throw new MismatchedSessionException(message);
    }

    @Override
    protected void doUpdateExpiration(Token token) throws MismatchedSessionException {
        final CasAuthenticationToken auth = getAndCheckTokenWithSession(token);

        // Renewal requests a proxy ticket for the service URL from the CAS principal; the ticket
        // is only logged, and an IllegalStateException from getServiceUrl propagates to the
        // caller.
        final String ticket = auth.getAssertion().getPrincipal().getProxyTicketFor(getServiceUrl(auth));

        if (logger.isDebugEnabled()) {
            logger.debug("Successfully updated expiration for session " + token.getSessionId() + " by acquiring ticket " + ticket);
        }
    }

    /**
     * Shared by deletion and expiry; action only labels the log messages.
     */
    private void cleanup(Token token, String action) {
        if (token instanceof RevokableAuthentication) {
            if (logger.isDebugEnabled()) {
                logger.debug("Security token associated with session " + token.getSessionId() + " was revokable, so revoking as part of " + action);
            }
            // Any failure while revoking is logged and swallowed, so the ticket cache eviction
            // below still runs.
            try {
                ((RevokableAuthentication) token).revoke();
            } catch (Throwable t) {
                logger.warn("Exception encountered revoking token associated with session " + token.getSessionId(), t);
            }
        } else {
            logger.warn("Security token associated with session " + token.getSessionId() + " was not revokable, so could not revoke it as part of " + action);
        }

        if (null != ticketCache) {
            if (logger.isDebugEnabled()) {
                logger.debug("Attempting to remove ticket from stateless ticket cache for session " + token.getSessionId());
            }
            // Evicts by the token secret, which for tokens from doIssueToken is the ticket
            // granting ticket.
            ticketCache.removeTicketFromCache(token.getSecret());
        }
    }

    @Override
    protected void doDeleteToken(Token token) throws MismatchedSessionException {
        // Deletion is refused with MismatchedSessionException unless the caller's credentials
        // match the stored secret; ExpiringTokenStore then schedules the token's cleanup again.
        final CasAuthenticationToken auth = getAndCheckTokenWithSession(token);

        if (auth instanceof RevokableAuthentication) {
            // Rebuilds the token with the same id, secret and expiry, plus the current revokable
            // authentication, before cleanup runs.
            token = new RevokableAuthToken(token.getSessionId(), token.getSecret(), token.getExpirationTime(), (RevokableAuthentication) auth);
        }

        cleanup(token, "deletion");
    }

    @Override
    protected void doExpireToken(Token token) {
        // Reached from the scheduled TokenCleaner through expireToken and from clear(), with no
        // credentials check, so no matching security context is required.
        cleanup(token, "expiration");
    }
}

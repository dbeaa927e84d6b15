package com.ralnoro.svcs.remoting.security;

import com.ralnoro.framework.commons.holders.SessionHolder;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;

import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.authentication.AuthenticationTrustResolver;
import org.springframework.security.authentication.AuthenticationTrustResolverImpl;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Implementation of RemoteInvocationProcessor that integrates server side methods with Spring-Security's SecurityContext.
 * Security context from the {@link SecurityContextHolder} is retrieved and updated with the {@link RemoteInvocation}'s Authentication object, if any.
 */
public class ServerRemoteInvocationSecurityProcessor implements RemoteInvocationProcessor {

    /** Anonymous authentication token for remote invocations. */
    private static final AnonymousAuthenticationToken ANONYMOUS_TOKEN = new AnonymousAuthenticationToken(ClientRemoteInvocationSecurityProcessor.class.getName(),
            "anonymousUser", AuthorityUtils.createAuthorityList("ROLE_ANONYMOUS"));

    /** The attribute key, set if an anonymous token is created for the remote invocation. */
    public static final String CREATED_ANON_ATTR = ServerRemoteInvocationSecurityProcessor.class.getName() + ".createAnonymousAuthentication";

    private final AuthenticationTrustResolver trustResolver = new AuthenticationTrustResolverImpl();

    /** Flag to indicate that remote anonymous authentication objects should be created on receipt if authentication is missing. */
    private boolean createAnonymousAuthentication = true;

    /**
     * Changes the default flag, which is set to create anonymous authentication objects if they are not sent as part of the remote invocation.
     * 
     * @param createAnonymousAuthentication whether to create anonymous authentication objects
     */
    public void setCreateAnonymousAuthentication(final boolean createAnonymousAuthentication) {
        this.createAnonymousAuthentication = createAnonymousAuthentication;
    }

    /**
     * Retrieves the Authentication object from the RemoteInvocation, if any, and adds it to the SecurityContext for the given thread.
     * 
     * @param ri the remote invocation being processed
     */
    @Override
    public void process(final RemoteInvocation ri) {
        // Did the client side produce a security context for us?
        SecurityContext securityContext = (SecurityContext) ri.getAttribute(SecurityContextHolder.class.getName());

        if ((null == securityContext) || (null == securityContext.getAuthentication()) || this.trustResolver.isAnonymous(securityContext.getAuthentication())) {
            securityContext = SecurityContextHolder.getContext();
        }

        Object authentication = securityContext.getAuthentication();

        if ((null == authentication) && this.createAnonymousAuthentication) {
            // Set up anonymous authentication object
            authentication = ANONYMOUS_TOKEN;
            final Object alreadyCreatedAnon = ri.getAttribute(CREATED_ANON_ATTR);
            if (null == alreadyCreatedAnon) {
                ri.addAttribute(CREATED_ANON_ATTR, Boolean.TRUE);
            }
        }

        if (authentication instanceof CasAuthenticationToken) {
            CasAuthenticationToken casToken = (CasAuthenticationToken) authentication;

            String value = (String) casToken.getAssertion().getPrincipal().getAttributes().get("SAS_SESSION_IDENTIFIER");

            SessionHolder.set(value);
        }

        // Place authentication object in security context for remote use
        securityContext.setAuthentication((Authentication) authentication);
        SecurityContextHolder.setContext(securityContext);
    }

    /**
     * Clears the SecurityContext of the given thread and the session holder.
     * 
     * @param ri the remote invocation that was processed
     */
    @Override
    public void finish(final RemoteInvocation ri) {

        SecurityContextHolder.clearContext();
        SessionHolder.clear();
    }

}

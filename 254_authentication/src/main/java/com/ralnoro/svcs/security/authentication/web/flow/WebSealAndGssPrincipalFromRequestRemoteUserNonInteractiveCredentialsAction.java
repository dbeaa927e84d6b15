/*
 * Resolves the remote user for the non-interactive remote-user login. It first searches beneath
 * the incoming request for a WebSEAL junction request wrapper and uses that wrapper's remote user.
 * Without one, it falls back to the request's own remote user. After that it tries the request
 * held by a SecurityContextHolderAwareRequestWrapper found one level down. A null result means no
 * user was found.
 */
package com.ralnoro.svcs.security.authentication.web.flow;

import com.ralnoro.vfabrictcsvr.valves.WebSEALRequestWrappingValve;

import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletRequestWrapper;
import jakarta.servlet.http.HttpServletRequest;

import java.lang.reflect.Field;

import org.apache.catalina.connector.RequestFacade;
import org.apereo.cas.adaptors.trusted.authentication.principal.RemoteRequestPrincipalAttributesExtractor;
import org.apereo.cas.adaptors.trusted.web.flow.PrincipalFromRequestRemoteUserNonInteractiveCredentialsAction;
import org.apereo.cas.authentication.adaptive.AdaptiveAuthenticationPolicy;
import org.apereo.cas.authentication.principal.PrincipalFactory;
import org.apereo.cas.web.flow.resolver.CasDelegatingWebflowEventResolver;
import org.apereo.cas.web.flow.resolver.CasWebflowEventResolver;
import org.springframework.security.web.servletapi.SecurityContextHolderAwareRequestWrapper;

/**
 * This is the subclass of {@link PrincipalFromRequestRemoteUserNonInteractiveCredentialsAction}.
 * A flow webflow action that extracts the principal from the remote user of the request.
 * 
 * Add code to check WebSEALJunctionRequestWrapper object  to get remote user
 * 
 */
public class WebSealAndGssPrincipalFromRequestRemoteUserNonInteractiveCredentialsAction
    extends PrincipalFromRequestRemoteUserNonInteractiveCredentialsAction {
	/**
	 * Name of the private field read by reflection from RequestFacade to reach the request it
	 * delegates to.
	 */
	private static final String FILED_NAME = "request";
	
	/**
	 * Instantiates a new WebSeal or SPNEGO and Remote User Non Interactive Credentials Action.
	 *
	 * @param initialWebflowEventResolver    the initial flow event resolver
	 * @param serviceTicketRequestWebflowEventResolver    the service ticket request flow event resolver
	 * @param adaptiveAuthenticationPolicy   the adaptive authentication policy
	 * @param principalFactory               the principal factory
	 * @param extractor                      the extractor
	 */
	public WebSealAndGssPrincipalFromRequestRemoteUserNonInteractiveCredentialsAction(
			final CasDelegatingWebflowEventResolver initialWebflowEventResolver,
			final CasWebflowEventResolver serviceTicketRequestWebflowEventResolver,
			final AdaptiveAuthenticationPolicy adaptiveAuthenticationPolicy,
			final PrincipalFactory principalFactory,
			final RemoteRequestPrincipalAttributesExtractor extractor) {
		super(initialWebflowEventResolver, serviceTicketRequestWebflowEventResolver, 
				adaptiveAuthenticationPolicy, principalFactory, extractor);
	}
	
	
	public String getRemotePrincipalId(final HttpServletRequest request) {
		WebSEALRequestWrappingValve.WebSEALJunctionRequestWrapper webSEALJunctionRequestWrapper = getWebSEALJunctionRequestWrapper(request);
		
		// A found wrapper wins even when its remote user is null, so the fallbacks below are then
		// not tried.
		if(null != webSEALJunctionRequestWrapper) {
			String remoteUser = webSEALJunctionRequestWrapper.getRemoteUser();
			return remoteUser;
		} else {
			
			if (request.getRemoteUser() != null) {
				return request.getRemoteUser();
			} else if (request != null && request instanceof ServletRequestWrapper) {
				ServletRequest wrappedRequest = ((ServletRequestWrapper) request).getRequest();
				if (wrappedRequest instanceof SecurityContextHolderAwareRequestWrapper) {
					ServletRequestWrapper servletRequestWrapper = (ServletRequestWrapper)wrappedRequest;
					HttpServletRequest originalRequest = (HttpServletRequest) servletRequestWrapper.getRequest();
					return originalRequest.getRemoteUser();
				}
			}
		}
		
		// no remote user found
		return null;		
	}

	/**
	 * Walks the chain of request wrappers recursively until it finds a WebSEAL junction wrapper,
	 * reaches a RequestFacade or meets another type. Each dead end yields null.
	 */
	private WebSEALRequestWrappingValve.WebSEALJunctionRequestWrapper getWebSEALJunctionRequestWrapper(ServletRequest request) {		
		
		if(null == request) {
	    	return null;
	    }
    	
		if(request instanceof WebSEALRequestWrappingValve.WebSEALJunctionRequestWrapper) {
			return (WebSEALRequestWrappingValve.WebSEALJunctionRequestWrapper) request;
		} else if(request instanceof ServletRequestWrapper) {
			
			// Each call unwraps one layer, so nesting of any depth is searched.
			return this.getWebSEALJunctionRequestWrapper(((ServletRequestWrapper) request).getRequest());
			
		} else if(request instanceof RequestFacade) {
			RequestFacade requestFacade = (RequestFacade)request;
			try {
			    // The facade does not expose its inner request, so reflection reads it. Only the
			    // field's direct value is checked; it is not unwrapped further.
			    Field field = requestFacade.getClass().getDeclaredField(FILED_NAME);
			    field.setAccessible(true);
			    Object object = field.get(requestFacade);
			    if(!(object instanceof WebSEALRequestWrappingValve.WebSEALJunctionRequestWrapper) ) {
		    		return null;
		    	} else {
		    		return (WebSEALRequestWrappingValve.WebSEALJunctionRequestWrapper)object;
		    	}
			} catch(Exception e) {				
				return null;
			}
		} else {
			return null;
		}			
	}	
}

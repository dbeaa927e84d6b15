package com.ralnoro.svcs.remoting.httpinvoker;

import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;
import org.springframework.security.authentication.AuthenticationTrustResolver;
import org.springframework.security.authentication.AuthenticationTrustResolverImpl;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.servlet.AsyncHandlerInterceptor;

/**
 * <p>
 * MVC interceptor that runs before the call to the http invoker service. For
 * requests without a logged-in account, it checks the service registry for
 * the exported service and rejects the request if the service is not found.
 * </p>
 * 
 */
public class SecurityInterceptor implements AsyncHandlerInterceptor {

	/**
	 * Resolver for determining if the authentication is an anonymous login.
	 */
	AuthenticationTrustResolver trustResolver = new AuthenticationTrustResolverImpl();

	/**
	 * Client interface to the service registry.
	 */
	ServiceRegistryInterface registry;

	/**
	 * Flag indicating whether this interceptor is enabled.
	 */
	boolean enabled = false;

	/**
	 * Sets the enable flag for this interceptor.
	 * 
	 * @param enabled
	 *            If true, the interceptor checks the service registry for
	 *            unauthenticated requests.
	 */
	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Sets the registry.
	 * 
	 * @param registry
	 *            Client interface to the service registry.
	 */
	public void setRegistry(final ServiceRegistryInterface registry) {
		this.registry = registry;
	}

	/**
	 * Checks an unauthenticated request against the service registry.
	 * 
	 * @return False if an HTTP 401 Unauthorized response was sent because the
	 *         request is unauthenticated and the service is not registered;
	 *         true otherwise.
	 */
	@Override
	public boolean preHandle(final HttpServletRequest request,
	        final HttpServletResponse response, final Object handler)
	        throws Exception {

		if (enabled) {
			// Check the Spring SecurityContextHolder to see if someone has
			// been logged in
			final SecurityContext securityContext = SecurityContextHolder
			        .getContext();
			final Authentication authentication = securityContext
			        .getAuthentication();

			if (null == authentication
			        || trustResolver.isAnonymous(authentication)) {
				// Handlers here are expected to be http invoker exporters
				final HttpInvokerServiceExporter exporter = (HttpInvokerServiceExporter) handler;
				final Class<?> serviceInterface = exporter
				        .getServiceInterface();

				final RegisteredService service = registry
				        .getServiceByInterface(serviceInterface.getName());

				if (null == service) {
					response.sendError(HttpServletResponse.SC_UNAUTHORIZED,
					        "Service requires a security context...");
					return false;
				}
			}
		}

		return true;
	}

}

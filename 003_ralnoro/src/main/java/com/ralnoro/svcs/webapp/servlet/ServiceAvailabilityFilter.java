package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.svcs.authentication.scs.cluster.CacheInterface;
import com.ralnoro.svcs.cluster.httpinvoker.AutoDiscoveredHttpService;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * This filter ensures that all the required services, as defined through
 * registered AutoDiscoveredHttpService objects and static entries are present,
 * and if not, returns a HTTP 503 (SC_SERVICE_UNAVAILABLE) to the client. To
 * configure this filter, define the {@code requiredServiceInterfaces} param and
 * provide a set of fully-qualified interface names for required services. For
 * example:
 * 
 * <pre>
 * &lt;init-param&gt;
 * 	&lt;param-name&gt;requiredServiceInterfaces&lt;/param-name&gt;
 * 	&lt;param-value&gt; 
 * 		com.foo.SomeService,
 * 		com.foo.SomeOtherService&lt;/param-value&gt;
 * &lt;/init-param&gt;
 * </pre>
 * 
 * <p>
 * Interfaces that cannot be resolved are ignored.
 */
@Deprecated
public class ServiceAvailabilityFilter extends OncePerRequestFilter implements ApplicationContextAware, Filter {

	private static final Logger logger = Logger.getLogger(ServiceAvailabilityFilter.class);

	private static final String SERVICE_CLASSES = "requiredServiceInterfaces";

	private CacheInterface cache;

	private ApplicationContext context;
	
	/**
	 * LinkedHashSet keeps configuration order, and names from the init parameter come before
	 * bean-defined ones. It drops duplicates between the two sources.
	 */
	private Set servicesToVerify = new LinkedHashSet();

	public ServiceAvailabilityFilter() {
		DevelopmentUtil.deprecationMoveLog(ServiceAvailabilityFilter.class.getName(),
				"com.ralnoro.svcs.webapp.servlet.filters");
	}

	/**
	 * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
	 */
	public void setApplicationContext(ApplicationContext context) {
		this.context = context;
	}

	public void setCache(CacheInterface cache) {
		this.cache = cache;
	}

	/**
	 * @see com.ralnoro.framework.webapp.servlet.OncePerRequestFilter#onDoFilter(javax.servlet.ServletRequest,
	 *      javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	protected void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws ServletException, IOException {

		HttpServletResponse resp = (HttpServletResponse) response;

		boolean missingService = false;

		for (Iterator it = servicesToVerify.iterator(); it.hasNext();) {
			String next = (String) it.next();
			// Key example: "/sas/auto/services/com.foo.SomeService".
			Object o = cache.get("/sas/auto/services/" + next);
			// A null value or an empty collection counts as missing. Any other non-null value
			// counts as available.
			if (null == o || (o instanceof Collection && ((Collection) o).isEmpty())) {
				logger.error("Unable to find available service satisfying the interface, " + next
						+ ". Is a dependent process not yet started?");
				missingService = true;
				// Stops at the first missing service, so each request logs only one name.
				break;
			}
		}

		if (missingService) {
			// Responds 503 without calling the rest of the chain.
			resp.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
			return;
		}

		chain.doFilter(request, response);
	}

	/**
	 * @see com.ralnoro.framework.webapp.servlet.OncePerRequestFilter#init(javax.servlet.FilterConfig)
	 */
	public void init(FilterConfig config) throws ServletException {
		super.init(config);

		String serviceClasses = config.getInitParameter(SERVICE_CLASSES);
		if (null != serviceClasses) {
			// Tokens are split on commas and trimmed of surrounding whitespace.
			StringTokenizer tokens = new StringTokenizer(serviceClasses, ",");
			while (tokens.hasMoreTokens()) {
				String next = tokens.nextToken().trim();
				try {
					// Serves only as an existence check; names that cannot be loaded are skipped
					// with a warning.
					Class.forName(next);
					servicesToVerify.add(next);
				} catch (ClassNotFoundException cnfe) {
					logger.warn("Unable to resolve class for " + next + ". It will "
							+ "not be included in the list of required services.");
				}
			}
		}

		// add any services defined through AutoDiscoveredHttpService
		if (null != context) {
			Map beans = context.getBeansOfType(AutoDiscoveredHttpService.class);
			for (Iterator it = beans.values().iterator(); it.hasNext();) {
				AutoDiscoveredHttpService svc = (AutoDiscoveredHttpService) it.next();
				Class serviceInterface = svc.getServiceInterface();
				String className = serviceInterface.getName();
				servicesToVerify.add(className);
			}

			if (logger.isInfoEnabled())
				logger.info("ServiceAvailabilityFilter is verifying the availability of the following services: "
						+ servicesToVerify);
		}
	}

	/**
	 * @see com.ralnoro.framework.webapp.servlet.OncePerRequestFilter#destroy()
	 */
	public void destroy() {
		super.destroy();
	}
}

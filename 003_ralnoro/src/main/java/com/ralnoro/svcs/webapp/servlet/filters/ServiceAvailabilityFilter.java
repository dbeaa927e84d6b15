/*
 * Before letting a request through, checks that each service this webapp depends on currently has
 * an entry in the cluster cache, and answers 503 if any has none. At init it builds an ordered set
 * of interface class names from two sources: the comma-separated "requiredServiceInterfaces" init
 * parameter, keeping only names that load as classes, and the service interface of every
 * AutoDiscoveredHttpService bean in the Spring context. On each filtered request it looks up every
 * name under a fixed cache path prefix. The context must be set before init for beans to be added,
 * and the cache must be set before the first request.
 */
package com.ralnoro.svcs.webapp.servlet.filters;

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
 * Verifies the availability of the services that this webapp relies on.
 * If all are not available, then a 503 is returned to the client.
 *
 */
public class ServiceAvailabilityFilter
    extends OncePerRequestFilter
    implements ApplicationContextAware, Filter
{
    private static final Logger logger =
        Logger.getLogger(ServiceAvailabilityFilter.class);
    /**
     * The parameter value is split on commas and each name is trimmed, so "a.B, c.D" yields two
     * names.
     */
    private static final String SERVICE_CLASSES = "requiredServiceInterfaces";

    private CacheInterface cache;
    private ApplicationContext context;
    /**
     * Insertion order is kept, so parameter names are checked before bean interfaces, and
     * duplicates collapse, so a name from both sources is checked once.
     */
    private Set<String> servicesToVerify = new LinkedHashSet<String>();


    /**
     * If this has not been called by the time init runs, only the init-parameter names are
     * checked.
     */
    public void setApplicationContext(ApplicationContext c) {
        context = c;
    }

    public void setCache(CacheInterface c) {
        cache = c;
    }

    protected void onDoFilter(ServletRequest request,
                              ServletResponse response, FilterChain chain) throws ServletException, IOException {
        HttpServletResponse resp = (HttpServletResponse) response;
        boolean missingService = false;

        // Use the cluster cache implementation to verify that the services
        // are currently available.
        for (Iterator<String> it = servicesToVerify.iterator(); it.hasNext();){
            String next = it.next();
            // The key is the prefix followed by the fully qualified interface name, the same form
            // for both sources of names.
            Object o = cache.get("/sas/auto/services/" + next);

            // A missing entry and an empty collection both count as unavailable; any other
            // non-null value counts as available.
            if (null == o
                ||
                (o instanceof Collection && ((Collection) o).isEmpty()))
            {
                logger.error("Unable to find available service satisfying the interface, " + next + ". Is a dependent process not yet started?");

                missingService = true;
                // Stops at the first missing service, so later missing ones are not logged for
                // this request.
                break;
            }
        }

        if (missingService) {
            // The chain is not called, so nothing downstream runs for this request.
            resp.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
        } else {
            // An empty set of names always reaches this branch.
            chain.doFilter(request, response);
        }
    }

    public void init(FilterConfig config) throws ServletException{
        super.init(config);
        String serviceClasses =
            config.getInitParameter(SERVICE_CLASSES);
        if (null != serviceClasses) {
            StringTokenizer tokens =
                new StringTokenizer(serviceClasses, ",");

            while (tokens.hasMoreTokens()) {
                String next = tokens.nextToken().trim();
                try {
                    // Loading the class only checks that the name resolves; an unresolvable name
                    // is dropped with a warning instead of failing init.
                    Class.forName(next);
                    servicesToVerify.add(next);
                } catch (ClassNotFoundException cnfe) {
                    logger.warn("Unable to resolve class for "
                                + next
                                + ". It will "
                                + "not be included in the list of required services.");
                }
            }
        }

        if (null != context) {
            Map m = context.getBeansOfType(AutoDiscoveredHttpService.class);
            for (Iterator it = m.values().iterator(); it.hasNext();) {
                AutoDiscoveredHttpService svc =
                    (AutoDiscoveredHttpService) it.next();
                
                // Each bean adds its service interface's fully qualified name, the same key form
                // the request check uses.
                Class k = svc.getServiceInterface();
                String className = k.getName();
                servicesToVerify.add(className);
            }

            // The list is logged only when a context was present.
            if (logger.isInfoEnabled()) {
                logger.info("ServiceAvailabilityFilter is verifying the "
                            + "availability of the following services: "
                            + servicesToVerify);
            }
        }
    }

    public void destroy(){
        super.destroy();
    }
}

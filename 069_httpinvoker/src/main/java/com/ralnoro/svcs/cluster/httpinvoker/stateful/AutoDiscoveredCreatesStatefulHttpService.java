package com.ralnoro.svcs.cluster.httpinvoker.stateful;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.svcs.cluster.balance.LoadBalancePolicyInterface;
import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.cluster.httpinvoker.AutoDiscoveredHttpService;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.aop.framework.ProxyFactory;

/**
 * Service factory that, for configured method names, returns a proxy bound to one stateful server
 * instead of the remote result, and drops that server's route when a deleting method runs.
 */
public class AutoDiscoveredCreatesStatefulHttpService extends AutoDiscoveredHttpService {

    private final static Logger LOG = LogManager.getLogger(AutoDiscoveredCreatesStatefulHttpService.class);

    private Map<String, Object> returnsStatefulMethodsMap = new HashMap<>(1);
    private Set<String> deletesStatefulMethods = new HashSet<>();

    public AutoDiscoveredCreatesStatefulHttpService() {
    }

    public AutoDiscoveredCreatesStatefulHttpService(LoadBalancePolicyInterface policy, String serviceInterface) {
        super(policy, serviceInterface);
    }

    /**
     * Sets the map of method names that return stateful proxy objects to the
     * object to be proxied (an empty string means this service's object).
     * 
     * @param returnsStatefulMethodsMap The map of methods that return stateful 
     * proxy objects.
     */
    public void setReturnsStatefulMethodsMap(Map<String, Object> returnsStatefulMethodsMap) {
        this.returnsStatefulMethodsMap = returnsStatefulMethodsMap;
        if (LOG.isDebugEnabled()) {
            LOG.debug("AutoDiscovered Service returns stateful services");
        }
    }

    /**
     * Sets the names of methods that delete stateful proxy objects.
     * 
     * @param methods The names of methods that delete stateful proxy
     * objects.
     */
    public void setDeletesStatefulMethods(Set<String> methods) {
        deletesStatefulMethods = methods;
    }

    /**
     * Scans the annotations on the service interface for operations determined to
     * delete stateful proxy objects if none were set.
     */
    @Override
    public void afterPropertiesSet() {
        super.afterPropertiesSet();
        // Annotations are scanned only when no names were set; a non-empty set passed to
        // setDeletesStatefulMethods replaces the scan entirely.
        if (deletesStatefulMethods.isEmpty()) {
            Class<?> serviceInterface = getServiceInterface();
            for (Method method : serviceInterface.getMethods()) {
                if (method.isAnnotationPresent(DeletesStateful.class)) {
                    deletesStatefulMethods.add(method.getName());
                }
            }
        }
    }

    /**
     * Invoke the target for the MethodInvocation after DropBox keys 
     * among the arguments have been checked for routing information.
     */
    @Override
    public Object invoke(MethodInvocation mi) throws Throwable {

        URI dropBoxStatefulURI = null;

        // if we are stateful and there is no selection target set, need to 
        // check dropbox key for any routing information
        if (returnsStatefulMethodsMap.containsKey(mi.getMethod().getName()) && StickyRandomPolicy.getSelectionTarget() == null) {
            boolean debugLogging = LOG.isDebugEnabled();
            if (debugLogging) {
                LOG.debug("No selection target set for stateful return method, checking for dropbox keys for method invocation " + mi.getClass() + "." + mi.getMethod().getName());
            }
            Object[] argv = mi.getArguments();
            // The first String argument that is a key and yields a URI decides the target; later
            // arguments are not examined.
            for (Object arg : argv) {
                if (arg instanceof String && DropBox.isKey((String) arg)) {
                    if (debugLogging) {
                        LOG.debug("Found dropbox key '" + (String) arg + "' for method invocation " + mi.getClass() + "." + mi.getMethod().getName());
                    }
                    dropBoxStatefulURI = DropBox.getStatefulServiceURI((String) arg);
                    if (dropBoxStatefulURI != null) {
                        if (debugLogging) {
                            LOG.debug("Found dropbox URI " + dropBoxStatefulURI + " for method invocation " + mi.getClass() + "." + mi.getMethod().getName());
                        }
                        StickyRandomPolicy.setSelectionTarget(dropBoxStatefulURI);
                        break;
                    }
                }
            }
        }
        Object result = null;
        // The target is cleared only if this method set it, so a target selected by the caller
        // stays in place after the call.
        try {
            result = super.invoke(mi);
        } finally {
            if (dropBoxStatefulURI != null) {
                StickyRandomPolicy.clearSelectionTarget();
            }
        }

        // if we are stateful and delete stateful proxy, delete route from 
        // session
        if (deletesStatefulMethods.contains(mi.getMethod().getName())) {
            // remove route from SessionRouteHolder
            SessionRouteHolder.removeRouteIfPresent(StatefulServiceIdHolder.getId());
        }

        // if this call returns proxy for stateful service, return appropriate
        // proxy
        if (returnsStatefulMethodsMap.containsKey(mi.getMethod().getName())) {
            Object statefulObj = returnsStatefulMethodsMap.get(mi.getMethod().getName());
            // An empty string as the map value means this factory's own object is proxied.
            if (statefulObj.equals("")) {
                statefulObj = getObject();
            }
            Class<?> statefulClass = mi.getMethod().getReturnType();
            // Read after super.invoke so the id and URI reflect the call just made.
            String statefulId = StatefulServiceResultIdHolder.getId();
            if (LOG.isDebugEnabled()) {
                LOG.debug("Got ID: " + statefulId);
            }

            URI statefulURI = StickyRandomPolicy.getRandomChoice();
            if (LOG.isDebugEnabled()) {
                LOG.debug("Got URI: " + statefulURI);
            }

            // The remote result is not returned; every call on this proxy is routed to statefulURI
            // and carries statefulId.
            ProxyFactory factory = new ProxyFactory(statefulObj);
            factory.addInterface(statefulClass);
            MethodInterceptor interceptor = new StatefulInvocationInterceptor(statefulId, statefulURI);
            factory.addAdvice(interceptor);
            // If statefulId already has a route, the first route is kept.
            SessionRouteHolder.putRoute(statefulId, statefulURI);
            return factory.getProxy();
        }

        return result;
    }

    /**
     * The invocation interceptor for stateful proxies.  It sets the ID and 
     * URI necessary to invoke a stateful server around each call.
     */
    private class StatefulInvocationInterceptor implements MethodInterceptor {

        final private String id;
        final private URI uri;

        public StatefulInvocationInterceptor(String id, URI uri) {
            this.id = id;
            this.uri = uri;
        }

        @Override
        public Object invoke(MethodInvocation mi) throws Throwable {
            try {
                StatefulServiceIdHolder.setId(id);
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Set ID: " + id);
                }

                StickyRandomPolicy.setSelectionTarget(uri);
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Set URI: " + uri);
                }

                return mi.proceed();
            } finally {
                StatefulServiceIdHolder.clear();
                StickyRandomPolicy.clearSelectionTarget();
            }
        }
    }
}

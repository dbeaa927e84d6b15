/*
 * Keeps a registry of server-side stateful service instances, keyed by session key, and tears them
 * down when their Spring scope ends or an operator asks through JMX. addNewObject stores an entry
 * with the caller's authenticated name and registers a ScopeCleanup callback that later calls
 * destroySession for the same key. destroySession finds a @DeletesStateful method on the service's
 * class or its interfaces, invokes it, and then drops the entry. Every JMX attribute first prunes
 * entries whose service is null, then reports from the shared concurrent map.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful.management;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceHolderInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.config.Scope;
import org.springframework.jmx.export.annotation.ManagedAttribute;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.ReflectionUtils;

/**
 * A class that manages stateful sessions on the server for use with the server side of the httpInvoker.
 */
@ManagedResource(description = "Stateful Service Session Manager")
public final class StatefulServiceSessionManager {
    private static final Logger LOGGER = LogManager.getLogger(StatefulServiceSessionManager.class);

    /**
     * A ConcurrentHashMap lets destroyAllSessions and removeStaleEntries remove entries while
     * iterating over its views without a ConcurrentModificationException, and it rejects null
     * keys.
     */
    private final Map<String, StatefulSessionEntry> beans = new ConcurrentHashMap<String, StatefulSessionEntry>();

    public void addNewObject(final String key, final Scope scope, final Object service) {
        // Non-holder services and null keys are ignored silently, so no entry and no destruction
        // callback exist for them.
        if ((service instanceof StatefulServiceHolderInterface) && (key != null)) {
            SecurityContext securityContext = SecurityContextHolder.getContext();
            String userInfo = null;
            // userInfo stays null without an authentication, and the text summary then prints it
            // as "null".
            if (securityContext != null) {
                Authentication auth = securityContext.getAuthentication();
                if (null != auth) {
                    userInfo = auth.getName();
                }
            }
            final StatefulSessionEntry entry = new StatefulSessionEntry((StatefulServiceHolderInterface) service, userInfo);
            // A repeated key replaces the earlier entry in the map.
            this.beans.put(key, entry);
            // The scope must be non-null here, and the callback refers only to the key, so it acts
            // on whatever entry holds that key when the scope is destroyed.
            scope.registerDestructionCallback(key, new ScopeCleanup(key, this));
        }
    }

    public void removeObjectByKey(final String key) {
        this.beans.remove(key);
    }

    @ManagedOperation
    public synchronized void destroyAllSessions() {
        // destroySession removes each key during this loop, which the concurrent map's weakly
        // consistent view tolerates; the lock only serialises calls of this method.
        for (final String key : this.beans.keySet()) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Destroying session " + key);
            }
            this.destroySession(key);
        }
    }

    /**
     * Searches depth-first, checking public methods (inherited ones included) before the directly
     * implemented interfaces, each searched recursively; the first annotated method found wins,
     * and null means none exists.
     */
    private Method findDelete(final Class<?> clazz) {
        for (final Method method : clazz.getMethods()) {
            if (method.isAnnotationPresent(DeletesStateful.class)) {
                return method;
            }
        }
        Method delete = null;
        // If clazz doesn't contain a @DeletesStateful method, check each of its interfaces
        for (final Class<?> serviceInterface : clazz.getInterfaces()) {
            delete = this.findDelete(serviceInterface);
            if (delete != null) {
                return delete;
            }
        }
        return null;
    }

    @ManagedOperation
    public void destroySession(final String key) {
        final StatefulSessionEntry session = this.beans.get(key);
        if (session != null) {
            final Object service = session.getService();
            if (service != null) {
                final Method deleteMethod = this.findDelete(service.getClass());
                if (deleteMethod != null) {
                    // Forces access in case the method's declaring class is not public.
                    ReflectionUtils.makeAccessible(deleteMethod);
                    try {
                        // Called with no arguments, so a delete method that takes parameters fails
                        // with IllegalArgumentException, which is only logged.
                        deleteMethod.invoke(service);
                    } catch (final IllegalArgumentException e) {
                        LOGGER.warn(e);
                    } catch (final IllegalAccessException e) {
                        LOGGER.warn(e);
                    } catch (final InvocationTargetException e) {
                        LOGGER.warn(e);
                    }
                }
            }
            // The entry is removed even when no delete method exists or the call failed.
            this.removeObjectByKey(key);
        }
    }

    public void removeStaleEntries() {
        for (final Map.Entry<String, StatefulSessionEntry> entry : this.beans.entrySet()) {
            final Object service = entry.getValue().getService();
            if (service == null) {
                this.removeObjectByKey(entry.getKey());
            }
        }
    }

    @ManagedAttribute
    public String getSimpleSessionInfo() {
        // Pruning first keeps entries with a null service out of the summary.
        this.removeStaleEntries();
        return StatefulServiceSessionManager.convertSessionMap(this.beans);
    }

    @ManagedAttribute
    public int getStatefulSessionCount() {
        this.removeStaleEntries();
        return this.beans.size();
    }

    private static class ScopeCleanup implements Runnable {
        private final String name;
        private final StatefulServiceSessionManager manager;

        public ScopeCleanup(final String name, final StatefulServiceSessionManager manager) {
            this.name = name;
            this.manager = manager;
        }

        @Override
        public void run() {
            // Runs when the scope destroys the bean and delegates to the same path as the JMX
            // destroy operation.
            this.manager.destroySession(this.name);
        }
    }

    @ManagedAttribute
    public TabularData getSessionInfo() throws OpenDataException {
        this.removeStaleEntries();
        final String[] colNames = { "id", "instance class", "user" };
        final CompositeType rowType = new CompositeType("SessionRowType", "A row of session data", colNames, new String[] { "The session id",
                "The class of the stateful service", "The user who instantiated the stateful service session" }, new OpenType[] { SimpleType.STRING, SimpleType.STRING, SimpleType.STRING });
        // Rows are indexed by "id", which is unique because the rows come from distinct map keys.
        final TabularType type = new TabularType("SessionTableType", "A table of session entries", rowType, new String[] { "id" });
        final TabularDataSupport tabularData = new TabularDataSupport(type);
        for (final Map.Entry<String, StatefulSessionEntry> entry : this.beans.entrySet()) {
            final StatefulSessionEntry session = entry.getValue();
            final Object service = session.getService();
            // Skips services that became null after the pruning step.
            if (service != null) {
                final CompositeDataSupport row = new CompositeDataSupport(rowType, colNames, new String[] { entry.getKey(),
                        session.getServiceClassName(), session.getUserInfo() });
                tabularData.put(row);
            }
        }
        return tabularData;
    }

    private static String convertSessionMap(final Map<String, StatefulSessionEntry> sessions) {
        final StringBuilder sb = new StringBuilder();
        for (final Map.Entry<String, StatefulSessionEntry> entry : sessions.entrySet()) {
            final StatefulSessionEntry session = entry.getValue();
            final Object serviceObject = session.getService();
            if (serviceObject != null) {
                // For example, key "k1" with service class "a.B" and user "u1" becomes the line
                // "k1=[a.B, u1]".
                sb.append(String.format("%s=[%s, %s]\n", entry.getKey(), session.getServiceClassName(), session.getUserInfo()));
            }
        }
        return sb.toString();
    }
}

/*
 * Keeps a process-wide, thread-safe map from stateful ids to the server URIs that serve them.
 * SessionUtilityService reads the URIs to keep those servers alive. Ids and URIs must not be null,
 * because ConcurrentHashMap rejects null keys and values.
 */
package com.ralnoro.svcs.cluster.httpinvoker.stateful;

import java.net.URI;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SessionRouteHolder {

    private static ConcurrentMap<String, URI> routes = new ConcurrentHashMap<String, URI>();

    public static void putRoute(final String statefulId, final URI route) {
        // The first route stored for an id wins; later puts for the same id are ignored.
        routes.putIfAbsent(statefulId, route);
    }

    public static Collection<URI> getRoutes() {
        // This is a live view and can repeat a URI shared by several ids.
        return routes.values();
    }

    public static void removeRouteIfPresent(final String id) {
        routes.remove(id);
    }

    /**
     * Drops every id routed to the URI. A null URI is a no-op.
     */
    public static void removeUriIfPresent(URI uri) {
        if (null == uri) {
            return;
        }
        for (Iterator<Map.Entry<String, URI>> entryIt = routes.entrySet().iterator(); entryIt.hasNext();) {
            Map.Entry<String, URI> entry = entryIt.next();
            if (uri.equals(entry.getValue())) {
                entryIt.remove();
            }
        }
    }

}

package com.ralnoro.svcs.cluster.httpinvoker.stateful;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;

import javax.servlet.http.HttpSession;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * From the services server side, sets the id of the stateful service that the client's
 * ClientRemoteInvocationStatefulServiceIdProcessor sent (the server-side pair of the context
 * propagation that the svcs namespace configures), and routes the call to the server that holds
 * that stateful service: the URI that the caller's session records under the id (see
 * {@link ServerRemoteInvocationStatefulServiceResultURIProcessor}) becomes the selection target of
 * the {@link StickyRandomPolicy}. A delete method drops the route.
 */
public class ServerRemoteInvocationStatefulServiceURIProcessor extends ServerRemoteInvocationStatefulServiceIdProcessor {
    private static final Logger LOGGER = LogManager.getLogger(ServerRemoteInvocationStatefulServiceURIProcessor.class);

    private Set<String> deleteStatefulMethodNames = new HashSet<String>();

    public void setDeleteStatefulMethodNames(final Set<String> deleteStatefulMethodNames) {
        this.deleteStatefulMethodNames = deleteStatefulMethodNames;
    }

    @Override
    public void process(final RemoteInvocation ri) {
        super.process(ri);
        String id = StatefulServiceIdHolder.getId();
        HttpSession session = getSession();
        Object route = (null != id && null != session) ? session.getAttribute(id) : null;
        if (route instanceof String) {
            try {
                StickyRandomPolicy.setSelectionTarget(new URI((String) route));
            } catch (URISyntaxException e) {
                LOGGER.warn("The route of stateful service " + id + " is not a URI: " + route, e);
            }
        }
    }

    @Override
    public void finish(final RemoteInvocation ri) {
        String id = (String) ri.getAttribute("sasStatefulServiceId");
        HttpSession session = getSession();
        if (null != id && null != session && deleteStatefulMethodNames.contains(ri.getMethodName())) {
            session.removeAttribute(id);
        }
        StickyRandomPolicy.clearSelectionTarget();
        super.finish(ri);
    }

    static HttpSession getSession() {
        Object attributes = RequestContextHolder.getRequestAttributes();
        return attributes instanceof ServletRequestAttributes
                ? ((ServletRequestAttributes) attributes).getRequest().getSession(false) : null;
    }
}

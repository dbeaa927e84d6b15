package com.ralnoro.svcs.cluster.httpinvoker.stateful;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.MutableRemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocationResult;

/**
 * After a method that returns a stateful service, records in the caller's session the route to the
 * server that holds it: its result id (added by the result id processor before this one) mapped to
 * the URI the {@link StickyRandomPolicy} selected.
 */
public class ServerRemoteInvocationStatefulServiceResultURIProcessor implements RemoteInvocationResultProcessor {
    private static final Logger LOGGER = LogManager.getLogger(ServerRemoteInvocationStatefulServiceResultURIProcessor.class);

    private Set<String> returnsStatefulMethodNames = new HashSet<String>();

    public void setReturnsStatefulMethodNames(final Set<String> returnsStatefulMethodNames) {
        this.returnsStatefulMethodNames = returnsStatefulMethodNames;
    }

    @Override
    public void process(final RemoteInvocationResult rir) {
        if (rir instanceof MutableRemoteInvocationAttributeResult && !rir.hasException()) {
            MutableRemoteInvocationAttributeResult riar = (MutableRemoteInvocationAttributeResult) rir;
            if (riar.getRemoteInvocation() != null
                    && returnsStatefulMethodNames.contains(riar.getRemoteInvocation().getMethodName())) {
                String id = (String) riar.getAttribute("sasStatefulServiceResultId");
                URI route = StickyRandomPolicy.getSelectedURI();
                if (null != id && null != route) {
                    SessionUtils.putObjectInSession(id, route.toString());
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("routed stateful service " + id + " to " + route);
                    }
                }
            }
        }
    }
}

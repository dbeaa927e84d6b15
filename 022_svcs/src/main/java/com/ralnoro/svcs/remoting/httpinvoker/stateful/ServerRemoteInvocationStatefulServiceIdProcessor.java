/*
 * Server-side counterpart of the client id processor. process copies the "sasStatefulServiceId"
 * attribute of the incoming invocation into StatefulServiceIdHolder, where IdBasedSessionScope
 * reads it as its conversation id, and finish clears it again after the call.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocation;

public class ServerRemoteInvocationStatefulServiceIdProcessor implements RemoteInvocationProcessor {
    private static final Logger LOGGER = LogManager.getLogger(ServerRemoteInvocationStatefulServiceIdProcessor.class);

    public void process(final RemoteInvocation ri) {
        // A missing attribute yields null, which IdBasedSessionScope.get handles by creating a new
        // object under a fresh id.
        String id = (String) ri.getAttribute("sasStatefulServiceId");
        StatefulServiceIdHolder.setId(id);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("set id: " + id);
        }
    }

    public void finish(final RemoteInvocation ri) {
        // Clearing here keeps this call's id from staying in the holder for later work.
        StatefulServiceIdHolder.clear();
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("cleared id");
        }
    }

}

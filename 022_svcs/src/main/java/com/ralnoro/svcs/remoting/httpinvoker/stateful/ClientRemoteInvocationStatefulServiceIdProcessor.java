/*
 * Copies the stateful service id held for the current thread into each outgoing remote invocation
 * as the "sasStatefulServiceId" attribute. The server-side id processor reads it back from there,
 * and finish has nothing to undo.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocation;

public class ClientRemoteInvocationStatefulServiceIdProcessor implements RemoteInvocationProcessor {
	private static final Logger LOGGER = LogManager.getLogger(ClientRemoteInvocationStatefulServiceIdProcessor.class);

	public void process(final RemoteInvocation ri) {
		String id = StatefulServiceIdHolder.getId();
		// A null id is attached unchanged, and IdBasedSessionScope on the server treats a missing
		// id as a request to create a new object.
		ri.addAttribute("sasStatefulServiceId", id);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("set id: " + id);
        }
	}

	public void finish(final RemoteInvocation ri) {
		// no-op
	}

}

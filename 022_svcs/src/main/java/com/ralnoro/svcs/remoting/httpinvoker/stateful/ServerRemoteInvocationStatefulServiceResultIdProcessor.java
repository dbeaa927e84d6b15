package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.MutableRemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;

import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationResult;

/**
 * After a server call, replaces the result of configured methods with a result id. The id that
 * IdBasedSessionScope.createResultId stored in StatefulServiceResultIdHolder when it created the
 * new scoped object is attached as "sasStatefulServiceResultId", and the returned value is set to
 * null. Failed calls, other result types and unlisted methods pass through unchanged.
 */
public class ServerRemoteInvocationStatefulServiceResultIdProcessor implements RemoteInvocationResultProcessor {
	private static final Logger LOGGER = LogManager.getLogger(ServerRemoteInvocationStatefulServiceResultIdProcessor.class);

	/**
	 * Names of remote methods whose result is a new scoped object; it starts empty, so nothing is
	 * rewritten until a setter adds names.
	 */
	private Set<String> returnsStatefulMethodNamesSet = new HashSet<String>(1);

	public void process(final RemoteInvocationResult rir) {
		// Results carrying an exception are left as they are so the error still goes back.
		if (rir instanceof MutableRemoteInvocationAttributeResult
		&&  returnsStatefulMethodNamesSet != null
		&&  !rir.hasException()) {
			MutableRemoteInvocationAttributeResult riar = (MutableRemoteInvocationAttributeResult)rir;
			RemoteInvocation ri = riar.getRemoteInvocation();
			// A missing invocation gives a null name, which matches only if null was added to the
			// set.
			String methodName = ri != null ? ri.getMethodName() : null;
			if (returnsStatefulMethodNamesSet.contains(methodName)) {
				String id = StatefulServiceResultIdHolder.getId();
				// The holder is cleared right after reading so a later call cannot pick up this id
				// again.
				StatefulServiceResultIdHolder.clear();
				riar.addAttribute("sasStatefulServiceResultId", id);
				// The object itself stays in the session scope; only its id travels back.
				riar.setValue(null);
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("set result id: " + id);
                    LOGGER.debug("returning null for method: " + methodName);
                }
			}
		}
	}

	/**
	 * Adds one name to whatever set is current, so it can be called repeatedly.
	 */
	public void setReturnsStatefulMethodName(final String returnsStatefulMethodName) {
		this.returnsStatefulMethodNamesSet.add(returnsStatefulMethodName);
	}

	/**
	 * Replaces the set and drops names added before; a null set disables process through its null
	 * check.
	 */
	public void setReturnsStatefulMethodNames(final Set<String> returnsStatefulMethodNamesSet) {
		this.returnsStatefulMethodNamesSet = returnsStatefulMethodNamesSet;
	}
}

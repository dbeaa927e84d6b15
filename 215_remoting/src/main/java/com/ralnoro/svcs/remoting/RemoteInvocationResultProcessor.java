package com.ralnoro.svcs.remoting;

import org.springframework.remoting.support.RemoteInvocationResult;

/**
 * Works on the result of a remote invocation: on the server it adds attributes to a
 * {@link MutableRemoteInvocationAttributeResult}, on the client it reads them from a
 * {@link RemoteInvocationAttributeResult}.
 */
public interface RemoteInvocationResultProcessor {

	void process(RemoteInvocationResult result);
}

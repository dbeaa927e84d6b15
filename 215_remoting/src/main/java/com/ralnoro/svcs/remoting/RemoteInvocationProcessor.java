package com.ralnoro.svcs.remoting;

import org.springframework.remoting.support.RemoteInvocation;

/**
 * Works on a {@link RemoteInvocation} before it is sent (client side) or executed (server side):
 * {@link #process(RemoteInvocation)} puts context into its attributes or takes it out of them,
 * {@link #finish(RemoteInvocation)} ends that context once the invocation is done.
 */
public interface RemoteInvocationProcessor {

	void process(RemoteInvocation invocation);

	void finish(RemoteInvocation invocation);
}

package com.ralnoro.svcs.remoting;

import com.ralnoro.framework.commons.holders.TargetApplicationNameHolder;

import org.springframework.remoting.support.RemoteInvocation;

/**
 * From the services client side, sends the target application's name of the current thread to the services
 * server, where {@link ServerRemoteInvocationTargetApplicationProcessor} sets it.
 */
public class ClientRemoteInvocationTargetApplicationProcessor implements RemoteInvocationProcessor {

	public void process(final RemoteInvocation invocation) {
		invocation.addAttribute(Keys.TARGET_APP_NAME, TargetApplicationNameHolder.getName());
	}

	public void finish(final RemoteInvocation invocation) {
		// noop
	}
}

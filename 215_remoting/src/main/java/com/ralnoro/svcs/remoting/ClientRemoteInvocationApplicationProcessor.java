package com.ralnoro.svcs.remoting;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;

import org.springframework.remoting.support.RemoteInvocation;

/**
 * From the services client side, sends the client application's name of the current thread to the services
 * server, where {@link ServerRemoteInvocationApplicationProcessor} sets it.
 */
public class ClientRemoteInvocationApplicationProcessor implements RemoteInvocationProcessor {

	public void process(final RemoteInvocation invocation) {
		invocation.addAttribute(Keys.CLIENT_APP_NAME, ClientApplicationNameHolder.getName());
	}

	public void finish(final RemoteInvocation invocation) {
		// noop
	}
}

package com.ralnoro.svcs.remoting;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;

import org.springframework.remoting.support.RemoteInvocation;

/**
 * From the services server side, sets the client application's name that
 * {@link ClientRemoteInvocationApplicationProcessor} sent, for the time of the invocation.
 */
public class ServerRemoteInvocationApplicationProcessor implements RemoteInvocationProcessor {

	public void process(final RemoteInvocation invocation) {
		String name = (String) invocation.getAttribute(Keys.CLIENT_APP_NAME);
		if (null != name) {
			ClientApplicationNameHolder.setName(name);
		}
	}

	public void finish(final RemoteInvocation invocation) {
		ClientApplicationNameHolder.clear();
	}
}

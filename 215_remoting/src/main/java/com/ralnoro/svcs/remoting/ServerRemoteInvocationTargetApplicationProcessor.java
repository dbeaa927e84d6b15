package com.ralnoro.svcs.remoting;

import com.ralnoro.framework.commons.holders.TargetApplicationNameHolder;

import org.springframework.remoting.support.RemoteInvocation;

/**
 * From the services server side, sets the target application's name that
 * {@link ClientRemoteInvocationTargetApplicationProcessor} sent, for the time of the invocation.
 */
public class ServerRemoteInvocationTargetApplicationProcessor implements RemoteInvocationProcessor {

	public void process(final RemoteInvocation invocation) {
		String name = (String) invocation.getAttribute(Keys.TARGET_APP_NAME);
		if (null != name) {
			TargetApplicationNameHolder.setName(name);
		}
	}

	public void finish(final RemoteInvocation invocation) {
		TargetApplicationNameHolder.clear();
	}
}

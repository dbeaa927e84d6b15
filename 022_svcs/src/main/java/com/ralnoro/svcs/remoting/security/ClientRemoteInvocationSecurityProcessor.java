package com.ralnoro.svcs.remoting.security;

import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;

import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * From the services client side, sends the security context of the current thread to the
 * services server, where {@link ServerRemoteInvocationSecurityProcessor} sets it.
 */
public class ClientRemoteInvocationSecurityProcessor implements RemoteInvocationProcessor {

	@Override
	public void process(final RemoteInvocation ri) {
		ri.addAttribute(SecurityContextHolder.class.getName(), SecurityContextHolder.getContext());
	}

	@Override
	public void finish(final RemoteInvocation ri) {
		// noop
	}
}

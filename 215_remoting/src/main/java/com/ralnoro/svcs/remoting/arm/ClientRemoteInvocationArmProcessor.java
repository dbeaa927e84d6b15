package com.ralnoro.svcs.remoting.arm;

import com.ralnoro.svcs.remoting.Keys;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;

import java.util.UUID;

import org.springframework.remoting.support.RemoteInvocation;

/**
 * From the services client side, gives each remote invocation a correlator, by which
 * {@link ServerRemoteInvocationArmProcessor} measures its response on the server.
 */
public class ClientRemoteInvocationArmProcessor implements RemoteInvocationProcessor {

	public void process(final RemoteInvocation invocation) {
		invocation.addAttribute(Keys.ARM_CORRELATOR, UUID.randomUUID().toString());
	}

	public void finish(final RemoteInvocation invocation) {
		// noop
	}
}

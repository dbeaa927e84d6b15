package com.ralnoro.svcs.remoting;

import com.ralnoro.framework.commons.holders.ClientIpAddressHolder;

import org.springframework.remoting.support.RemoteInvocation;

/**
 * From the services server side, this class extracts the client ip address from
 * the {@link RemoteInvocation} attributes and sets the context for the proper
 * propagation of the ip address. The attribute is set in 
 * {@link ClientRemoteInvocationClientIpAddressProcessor}
 * 
 *
 */
public class ServerRemoteInvocationClientIpAddressProcessor implements
		RemoteInvocationProcessor {

	/**
	 * @see com.ralnoro.svcs.remoting.RemoteInvocationProcessor#process(org.springframework.remoting.support.RemoteInvocation)
	 */
	public void process(RemoteInvocation invocation) {
		// The cast throws ClassCastException if anything other than a String is stored under this
		// key.
		String ipAddress = (String)invocation.getAttribute(Keys.CLIENT_IP_ADDRESS);
		if (null != ipAddress) {
			ClientIpAddressHolder.set(ipAddress);
		}
		
	}

	/**
	 * @see com.ralnoro.svcs.remoting.RemoteInvocationProcessor#finish(org.springframework.remoting.support.RemoteInvocation)
	 */
	public void finish(RemoteInvocation invocation) {
		// Runs whether or not process set a value, so the address's scope ends with this
		// invocation.
		ClientIpAddressHolder.clear();
	}

}

package com.ralnoro.svcs.remoting;

import com.ralnoro.framework.commons.holders.ClientIpAddressHolder;

import org.springframework.remoting.support.RemoteInvocation;

/**
 * 
 * From the services client side, this class makes the client ip address available
 * to the services server. The proper context for this client ip address is set on the server
 * side in {@link ServerRemoteInvocationClientIpAddressProcessor}.
 * 
 *
 */
public class ClientRemoteInvocationClientIpAddressProcessor implements RemoteInvocationProcessor {

	/**
	 * @see com.ralnoro.svcs.remoting.RemoteInvocationProcessor#process(org.springframework.remoting.support.RemoteInvocation)
	 */
	public void process(RemoteInvocation invocation) {
		String ipAddress = ClientIpAddressHolder.get();
		// Sent without a null check: the server processor reads this same key and skips a null
		// value, so a missing address leaves the server-side holder unchanged.
		invocation.addAttribute(Keys.CLIENT_IP_ADDRESS, ipAddress);		
	}
	
	/**
	 * @see com.ralnoro.svcs.remoting.RemoteInvocationProcessor#finish(org.springframework.remoting.support.RemoteInvocation)
	 */
	public void finish(RemoteInvocation invocation){
		//noop
	}

}

/*
 * Replaces the SSPIAuth client exchange with a single step that copies a token already stored for
 * the service principal name into the caller's buffer. GenClientContext marks the exchange done
 * after its first call, and the delete and free hooks have nothing to release.
 */
package com.ralnoro.security.jgss;

import com.ralnoro.security.sspi.SSPIAuth;

public class JGSSAuth extends SSPIAuth {

	public JGSSAuth(String serverHostname) {
		super(serverHostname);
	}
	@Override
	public synchronized boolean AmIDone() {
		return _done;
	}

	@Override
	public synchronized int GenClientContext(byte[] token, byte[] clientSecIn) {
		String servicePrincipalName = GetServicePrincipalName();
		int ss = retrieveClientContext(servicePrincipalName, token, clientSecIn);
		_done = true;
		
		return ss;
	}

	@Override
	public void deleteSecurityContext() {
		// Security context is in-flight, need to do nothing
	}

	@Override
	public void freeCredentialsHandle() {
		// Security context is in-flight, need to do nothing
	}

	/**
	 * Get "in-flight" security context
	 */
	private static int retrieveClientContext(String servicePrincipalName,
			byte[] token, byte[] clientSecIn) {
		byte[] tt = JGSSDelegation.retrieveClientContext(servicePrincipalName);
		// clientSecIn must be at least tt.length bytes long; the token length is returned as the
		// count.
		System.arraycopy(tt, 0, clientSecIn, 0, tt.length);
		
		return tt.length;
	}
	
	@Override
	public int GetMaxMessageSize() {
		return 48512;
	}

	private boolean _done;
}

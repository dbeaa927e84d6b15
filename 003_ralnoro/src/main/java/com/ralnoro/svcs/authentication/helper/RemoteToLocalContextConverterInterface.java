package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Converts the security context that a remote caller passes in into the local security context,
 * whose key names a session of the local session service.
 */
public interface RemoteToLocalContextConverterInterface {

	SecurityContext convert(SecurityContext remoteContext) throws RemoteException;
}

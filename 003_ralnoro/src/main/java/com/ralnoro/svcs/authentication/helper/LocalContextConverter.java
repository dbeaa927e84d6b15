package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * The converter of a program whose callers' sessions are all sessions of its own session service:
 * a caller's security context is already the local one.
 */
public class LocalContextConverter implements RemoteToLocalContextConverterInterface {

	public SecurityContext convert(SecurityContext remoteContext) {
		return remoteContext;
	}
}

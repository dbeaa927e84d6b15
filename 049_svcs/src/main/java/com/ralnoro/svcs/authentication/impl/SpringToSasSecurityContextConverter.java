package com.ralnoro.svcs.authentication.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Converts a Spring Security context into the security context of the authentication client.
 */
public interface SpringToSasSecurityContextConverter {

	SecurityContext convert(org.springframework.security.core.context.SecurityContext securityContext)
			throws ServiceException, RemoteException;
}

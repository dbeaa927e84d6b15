/*
 * Serializable holder that pairs a transport request id with a Spring Security context.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import java.io.Serializable;

import org.springframework.security.core.context.SecurityContext;

public class TransportRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	private String requestId;
	/**
	 * SecurityContext extends Serializable in Spring Security, so the context is serialized
	 * together with the request.
	 */
	private SecurityContext securityContext;

	public void setSecurityContext(SecurityContext securityContext) {
		this.securityContext = securityContext;
	}

	public SecurityContext getSecurityContext() {
		return securityContext;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}
}

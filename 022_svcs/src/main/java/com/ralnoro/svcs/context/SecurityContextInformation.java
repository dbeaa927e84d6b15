/*
 * Exposes the SecurityContext kept by SecurityContextHolder through ContextInformationInterface;
 * it is read, replaced and cleared under the holder's class name as key.
 */
package com.ralnoro.svcs.context;

import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

class SecurityContextInformation implements ContextInformationInterface {

	@Override
	public String getKey() {
		return SecurityContextHolder.class.getName();
	}

	@Override
	public Object getContextInformation() {
		return SecurityContextHolder.getSecurityContext();
	}

	@Override
	public void setContextInformation(Object o) {
		// A null argument fails this check as well, so the holder is only ever given an actual
		// SecurityContext.
		if (!(o instanceof SecurityContext)) {
			throw new IllegalArgumentException(
					"o must be instanceof SecurityContext for this implementation...");
		}
		SecurityContextHolder.setSecurityContext((SecurityContext) o);
	}

	@Override
	public void clearContextInformation() {
		SecurityContextHolder.clear();
	}

}

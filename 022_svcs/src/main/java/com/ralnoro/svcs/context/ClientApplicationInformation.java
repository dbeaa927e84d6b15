/*
 * Exposes the client application name kept by ClientApplicationNameHolder through
 * ContextInformationInterface, keyed by the holder's class name.
 */
package com.ralnoro.svcs.context;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;

class ClientApplicationInformation implements ContextInformationInterface {

	@Override
	public String getKey() {
		return ClientApplicationNameHolder.class.getName();
	}

	@Override
	public Object getContextInformation() {
		return ClientApplicationNameHolder.getName();
	}

	@Override
	public void setContextInformation(Object o) {
		// Null fails this check too, so the holder is never set to null here.
		if (!(o instanceof String)) {
			throw new IllegalArgumentException(
					"o must be instanceof String for this implementation...");
		}
		ClientApplicationNameHolder.setName((String) o);
	}

	@Override
	public void clearContextInformation() {
		ClientApplicationNameHolder.clear();
	}

}

package com.ralnoro.svcs.identity.client;

import com.ralnoro.commons.restsupport.query.QueryOptions;

import java.util.Locale;

/**
 * The filter, sort keys, paging and locale of an identity query; a descriptor-based query asks
 * for the identities' descriptors only.
 */
public class IdentityQueryOptions extends QueryOptions {
	public static final IdentityQueryOptions DEFAULT_OPTIONS = new IdentityQueryOptions();

	private Locale locale;
	private boolean descriptorBased;

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public boolean isDescriptorBased() {
		return descriptorBased;
	}

	public void setDescriptorBased(boolean descriptorBased) {
		this.descriptorBased = descriptorBased;
	}
}

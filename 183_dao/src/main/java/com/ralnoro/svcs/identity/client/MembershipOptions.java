package com.ralnoro.svcs.identity.client;

import com.ralnoro.commons.restsupport.query.QueryOptions;

import java.util.Locale;

/**
 * The depth (1: direct only, -1: any), implicit memberships, sort keys, paging and locale of a
 * membership lookup.
 */
public class MembershipOptions extends QueryOptions {
	private int depth = 1;
	private boolean includeImplicit;
	private Locale locale;

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public boolean isIncludeImplicit() {
		return includeImplicit;
	}

	public void setIncludeImplicit(boolean includeImplicit) {
		this.includeImplicit = includeImplicit;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}
}

/*
 * Feeds AuthenticationFilter's logon flow from an HTTP Basic Authorization header instead of
 * request parameters. Each getter decodes the header on its own, and both return null when the
 * header is absent, lacks the "Basic " prefix or has no colon, so the parent sees missing
 * credentials.
 */
package com.ralnoro.svcs.webapp.servlet.filters;

import com.ralnoro.util.BASE64;

import javax.servlet.http.HttpServletRequest;

/**
 * Authentication filter that reads the credentials from an HTTP Basic Authorization header.
 */
public class BasicAuthSecurityFilter extends AuthenticationFilter {
	/**
	 * getHeader matches header names case-insensitively, so this finds "Authorization".
	 */
	private static final String AUTH_HEADER = "authorization";
	private static final String BASIC_PREFIX = "Basic ";
	private static final String DELIM = ":";

	@Override
	protected String getPassword(final HttpServletRequest request) {
		String authHeader = request.getHeader(AUTH_HEADER);
		if ((authHeader != null) && (authHeader.startsWith(BASIC_PREFIX))) {
			// Authorization: Basic base64credentials
			String base64token = authHeader.substring(BASIC_PREFIX.length());
			String credential = new String(BASE64.decode(base64token));
			// The split is at the first colon, so "bob:a:b" gives userid "bob" and password "a:b".
			int delimLoc = credential.indexOf(DELIM);
			if (delimLoc != -1) {
				return credential.substring(delimLoc + 1);
			}
		}
		return null;
	}
	
	@Override
	protected String getUserId(final HttpServletRequest request) {
		String authHeader = request.getHeader(AUTH_HEADER);
		if ((authHeader != null) && (authHeader.startsWith(BASIC_PREFIX))) {
			// Authorization: Basic base64credentials
			String base64token = authHeader.substring(BASIC_PREFIX.length());
			String credential = new String(BASE64.decode(base64token));
			int delimLoc = credential.indexOf(DELIM);
			if (delimLoc != -1) {
				return credential.substring(0, delimLoc);
			}
		}
		return null;
	}
}

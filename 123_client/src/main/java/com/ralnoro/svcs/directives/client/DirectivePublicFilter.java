/*
 * Matches only directives whose public flag is set. A null directive throws a NullPointerException
 * in matches.
 */
package com.ralnoro.svcs.directives.client;

import java.io.Serializable;

/**
 * Matches directives that are public.
 */
public class DirectivePublicFilter implements DirectiveFilterInterface,
		Serializable {
	private static final long serialVersionUID = 1L;

	public boolean matches(Directive directive) {
		return directive.isPublic();
	}
}

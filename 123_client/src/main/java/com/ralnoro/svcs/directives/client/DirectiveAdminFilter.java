/*
 * Matches only directives whose admin flag is set. A null directive throws a NullPointerException
 * in matches.
 */
package com.ralnoro.svcs.directives.client;

import java.io.Serializable;

/**
 * Matches directives that are admin directives.
 */
public class DirectiveAdminFilter implements DirectiveFilterInterface,
		Serializable {
	private static final long serialVersionUID = 1L;

	public boolean matches(Directive directive) {
		return directive.isAdmin();
	}
}

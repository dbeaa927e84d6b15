package com.ralnoro.svcs.directives.client;

import java.io.Serializable;

/**
 * Special filter that matches all directives regardless if they are public or
 * private.
 */
public class AllDirectivesFilter implements DirectiveFilterInterface,
		Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The directive is never read, so every directive passes, even null.
	 */
	public boolean matches(Directive directive) {
		return true;
	}
}

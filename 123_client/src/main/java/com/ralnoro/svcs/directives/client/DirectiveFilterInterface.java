package com.ralnoro.svcs.directives.client;

/**
 * Decides which directives a listing keeps.
 */
public interface DirectiveFilterInterface {

	/**
	 * @return true to keep the directive
	 */
	boolean matches(Directive directive);
}

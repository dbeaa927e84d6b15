/*
 * Declares operations to list, search, fetch, add and delete Directive objects. The lists and maps
 * use raw types, so the compiler does not check their element types.
 */
package com.ralnoro.svcs.directives.client;

import java.util.List;
import java.util.Map;

/**
 * Directive service interface.
 */
public interface DirectiveServiceInterface {
	public static final String BEAN_NAME = "directiveService";

	List getDirectivesWithKeyword(String keyword);

	List getDirectiveNames();

	Map getDirectiveDescriptions();

	List find(String searchText);

	Directive findDirective(String name, String owningComponent);

	List getDirectives(List names);

	boolean add(Directive directive);

	boolean delete(String name);
}

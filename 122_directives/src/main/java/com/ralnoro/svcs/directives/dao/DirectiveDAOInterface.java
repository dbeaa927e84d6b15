/*
 * Contract for a directive store: listing all directives, their names and descriptions, matching
 * by name or keyword, and adding, deleting or bulk-creating directives.
 */
package com.ralnoro.svcs.directives.dao;

import com.ralnoro.svcs.directives.client.Directive;

import java.util.List;
import java.util.Map;

public interface DirectiveDAOInterface {

	public static final String BEAN_NAME = "directiveService";

	List<Directive> getAll();

	List<Directive> getDirectivesWithKeyword(String keyword);

	List<String> getDirectiveNames();

	List<Directive> find(String n);

	Map<String, String> getDirectiveDescriptions();
	
	boolean add(Directive d);
	
	boolean delete(String n);

	void createDirectives(List<Directive> toAddToJdbc);
}

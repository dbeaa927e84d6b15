package com.ralnoro.svcs.registry.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Filters services by keyword. Returns a boolean value indicating whether the 
 * service should be filtered out (true) or not (false).
 * 
 *
 */
public class KeywordServiceFilter implements ServiceFilterInterface,
		Serializable {
	private static final long serialVersionUID = 1L;
	
	private List keywords;

	public KeywordServiceFilter() {
		this.keywords = new ArrayList();
	}
	public KeywordServiceFilter(String keyword) {
		this();
		addKeyword(keyword);
	}
	public KeywordServiceFilter(List keywords) {
		// Keeps the caller's list itself, so later changes to that list change this filter.
		this.keywords = keywords;
	}
	public void addKeyword(String keyword) {
		keywords.add(keyword);
	}
	/**
	 * Keeps a service that has any one of the keywords; with no keywords, every service is
	 * filtered out.
	 */
	public boolean isFiltered(RegisteredService service) {
		for (Iterator it=keywords.iterator(); it.hasNext(); ) {
			String next = (String)it.next();
			if (service.hasKeyword(next)) {
				return false;
			}
		}
		return true;
	}
}

package com.ralnoro.svcs.comments.webapp.search;

import com.ralnoro.svcs.comments.webapp.forms.SearchForm;

import java.util.Map;

/**
 * This class responsible for returning the searching implementation based on the search option.
 * 
 */
public class SearchManager {
	/**
	 * Keys are search options from the form. Values should implement CommentSearchInterface.
	 */
	private Map searchers;
	
	/**
	 * Sets the searchers. 
	 * 
	 * @param searchers the map of available searchers.
	 */
	public void setSearchers(Map searchers) {
		this.searchers = searchers;
	}
	
	/**
	 * This method returns the correct searcher bean for the search option.
	 * 
	 * @param searchForm the current search form.
	 * @return the correct searcher bean matching the option.
	 */
	public CommentSearchInterface getSearcher(SearchForm searchForm) {
		String option = searchForm.getOption();
		// A null option, a missing key, or a value of another type all end in
		// IllegalStateException naming the option.
		Object o = searchers.get(option);
		if (null != o && o instanceof CommentSearchInterface) {
			return (CommentSearchInterface)o;
		}
		throw new IllegalStateException("Unable to find a searcher satisfying " + option);
	}
}

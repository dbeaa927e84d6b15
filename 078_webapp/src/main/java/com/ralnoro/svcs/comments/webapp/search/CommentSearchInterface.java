package com.ralnoro.svcs.comments.webapp.search;

import com.ralnoro.svcs.comments.webapp.forms.SearchForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * This defines the behaviour that must be supported by all search implementations.
 * 
 */
public interface CommentSearchInterface {

	/**
	 * This method executes a search by a particular implementation.
	 * 
	 * @param searchForm the search form to get the current criteria.
	 * @param request the request object to get the namespace for the comment.
	 * @return the comment search results.
	 */
	List search(SearchForm searchForm, HttpServletRequest request);
}

package com.ralnoro.svcs.comments.webapp.search;

import com.ralnoro.svcs.comments.webapp.forms.SearchForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * This class searches for comments of a particular author.
 * 
 */
public class AuthorCommentSearch extends BaseCommentSearch {
	
	/**
	 * This method returns a list of comments by a particular author.
	 * 
	 * @param searchForm the search form to get the current criteria.
	 * @param request the request object to get the namespace for the comment.
	 * @return the list of comments by a particular author.
	 */
	@Override
	public List search(SearchForm searchForm, HttpServletRequest request) {
		// The author is taken from the form exactly as entered. Unlike UserCommentSearch, it is
		// not the logged-on user.
		String author = searchForm.getAuthor();
		String id = getCommentUtils().getObjectIdentifier(request);
		int typeId = getCommentUtils().getObjectTypeIdentifier(request);
		// The search is scoped to the object type and object identifier held in the request or,
		// failing that, the session.
		return getCommentService().findWithAuthor(typeId, id, author);
	}
}

package com.ralnoro.svcs.comments.webapp.search;

import com.ralnoro.framework.commons.resolvers.UserResolverInterface;
import com.ralnoro.svcs.comments.webapp.forms.SearchForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * This class searches for comments of the current user.
 * 
 */
public class UserCommentSearch extends BaseCommentSearch {
	private UserResolverInterface user;

	/**
	 * Sets the user resolver.
	 * 
	 * @param userResolver the user resolver to set.
	 */
	public void setUserResolver(UserResolverInterface userResolver) {
		this.user = userResolver;
	}
	
	/**
	 * This method returns a list of comments by the current user.
	 * 
	 * @param searchForm the search form to get the current criteria.
	 * @param request the request object to get the namespace for the comment.
	 * @return the list of comments by the current user.
	 */
	@Override
	public List search(SearchForm searchForm, HttpServletRequest request) {
		// The author is always the current user's id, and the form's author field is not used. The
		// lookup is otherwise the same as in AuthorCommentSearch.
		String author = user.getUserId();
		int typeId = getCommentUtils().getObjectTypeIdentifier(request);
		String id = getCommentUtils().getObjectIdentifier(request);
		return getCommentService().findWithAuthor(typeId, id, author);
	}

}

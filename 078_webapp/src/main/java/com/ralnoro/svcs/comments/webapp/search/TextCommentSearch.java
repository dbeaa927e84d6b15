package com.ralnoro.svcs.comments.webapp.search;

import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.comments.webapp.forms.SearchForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * This class searches for comments containing particular text. You can specify whether to search the
 * comment subject, the comment text or both.
 * 
 */
public class TextCommentSearch extends BaseCommentSearch {

	/**
	 * This method searches for comments containing specific text.
	 * 
	 * @param searchForm the current search form to get the criteria.
	 * @param request the request object to get the object identifier.
	 * @return the comments containing specific text.
	 */
	@Override
	public List search(SearchForm searchForm, HttpServletRequest request) {
		int typeId = getCommentUtils().getObjectTypeIdentifier(request);
		String id = getCommentUtils().getObjectIdentifier(request);
		String textOption = searchForm.getTextOption();
		// Wraps the text in % wildcards so it can match anywhere in the field. For example, "abc"
		// becomes "%abc%".
		String text = "%" + searchForm.getText() + "%";
		List comments;
		CommentServiceInterface service = getCommentService();
		// Only "subject" and "text" pick a single field. Any other option, including null,
		// searches subject or text.
		if ("subject".equals(textOption)) {
			comments = service.findWithSubject(typeId, id, text);
		} else if ("text".equals(textOption)) {
			comments = service.findWithText(typeId, id, text);
		} else {
			comments = service.findWithSubjectOrText(typeId, id, text);
		}
		return comments;
	}
}

package com.ralnoro.svcs.comments.webapp.search;

import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.webapp.forms.SearchForm;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * This class searches for comments having an attachment.
 * 
 */
public class AttachmentCommentSearch extends BaseCommentSearch {
	/**
	 * This method returns a list of comments that have attachments.
	 * 
	 * @param searchForm the search form bean
	 * @param request the request object
	 * @return the list of comments that have attachments.
	 */
	@Override
	public List search(SearchForm searchForm, HttpServletRequest request) {
		int typeId = getCommentUtils().getObjectTypeIdentifier(request);
		String id = getCommentUtils().getObjectIdentifier(request);
		List comments = getCommentService().find(typeId, id);
		comments = getCommentService().getAttachmentsForComments(comments);
	
		// A null result from the attachment lookup is passed back to the caller as null, not as an
		// empty list.
		if (null == comments) {
			return null;
		}
		
		// Filters in place, so the service must hand back a modifiable list. Comments without
		// attachments are removed, and the same list object is returned.
		for (Iterator it = comments.iterator(); it.hasNext();) {
			Comment c = (Comment)it.next();
			if (!c.hasAttachments()) {
				it.remove();
			}
		}	
		return comments;
	}
}

package com.ralnoro.svcs.comments.webapp.search;

import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.comments.webapp.util.CommentUtils;

/**
 * A search over the comments of the object in the user's session, through the comment service.
 */
public abstract class BaseCommentSearch implements CommentSearchInterface {
	private CommentServiceInterface commentService;
	private CommentUtils commentUtils;

	public void setCommentService(CommentServiceInterface commentService) {
		this.commentService = commentService;
	}

	public void setCommentUtils(CommentUtils commentUtils) {
		this.commentUtils = commentUtils;
	}

	protected CommentServiceInterface getCommentService() {
		return commentService;
	}

	protected CommentUtils getCommentUtils() {
		return commentUtils;
	}
}

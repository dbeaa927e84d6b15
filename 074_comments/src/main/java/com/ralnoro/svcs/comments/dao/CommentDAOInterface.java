package com.ralnoro.svcs.comments.dao;

import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.ObjectCommentData;

import java.util.Date;
import java.util.List;

/**
 * Data access for comments. The find methods return the comments that are not retired, oldest
 * first; an elementId of null matches the comments on the whole object. Text arguments are SQL
 * LIKE patterns.
 */
public interface CommentDAOInterface
{
	/**
	 * Stores a new comment and sets its id, unique identifier and creation date.
	 */
	public void create(Comment comment);

	/** @return the comment, retired or not, or null */
	public Comment getById(long commentId);

	/** @return the comment, retired or not, or null */
	public Comment getById(String uuid);

	public boolean exists(long commentId);

	public boolean exists(String uuid);

	public List<Comment> find(long objectType, String objectId);

	public List<Comment> find(long objectType, String objectId, String elementId);

	public List<Comment> findMulti(long objectType, List objectIds);

	/** @return the comments by this author on objects of this type */
	public List<Comment> findByAuthor(long objectType, String author);

	public List<Comment> findByAuthor(long objectType, String objectId, String author);

	public List<Comment> findWithAuthor(long objectType, String objectId, String elementId, String author);

	public List<Comment> findWithDates(long objectType, String objectId, String elementId, Date from, Date to);

	public List<Comment> findAllSince(Date from);

	public List<Comment> findRetiredSince(Date from);

	public List<Comment> findWithSubject(long objectType, String objectId, String text);

	public List<Comment> findWithSubject(long objectType, String objectId, String elementId, String text);

	public List<Comment> findWithText(long objectType, String objectId, String text);

	public List<Comment> findWithText(long objectType, String objectId, String elementId, String text);

	public List<Comment> findWithSubjectOrText(long objectType, String objectId, String text);

	public List<Comment> findWithSubjectOrText(long objectType, String objectId, String elementId, String text);

	/** @return the direct replies to the comment */
	public List<Comment> findWithParentId(long commentId);

	public List<Comment> findWithParentId(String uuid);

	public void retire(long commentId);

	public void retire(String uuid);

	public ObjectCommentData getObjectCommentData(long objectType, String objectId);

	public ObjectCommentData getObjectCommentData(long objectType, String objectId, String elementId);

	public ObjectCommentData getObjectCommentDataWithDates(long objectType, String objectId, Date from, Date to);

	public ObjectCommentData getObjectCommentDataWithDates(long objectType, String objectId, String elementId, Date from, Date to);

	/** Deletes all comments on the object. */
	public void delete(long objectType, String objectId);

	/** @return the number of comments deleted */
	public int delete(long commentId);

	/** @return the number of comments deleted */
	public int delete(List<Long> commentIds);

	public void removeText(long commentId);

	public void removeText(String uuid);

	/** Updates the subject, text and priority of the comment with the comment's id. */
	public void update(Comment comment);

	/** Updates the subject, text and priority of the comment with the comment's unique identifier. */
	public void updateComment(Comment comment);
}

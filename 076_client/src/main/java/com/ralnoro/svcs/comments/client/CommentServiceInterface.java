package com.ralnoro.svcs.comments.client;

import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.Date;
import java.util.List;

/**
 * Defines the interface to the Comment Service.
 * 
 */
public interface CommentServiceInterface 
{
	/**
	 * Add a new top level comment for an object. The ID of the newly created comment is
	 * returned.
	 * <p>
	 * The parentId attribute should be 0 for comments directly applied to an object
	 *
	 * @param comment - a Comment object
	 * @return id of the newly created comment
	 */
	public long   create(Comment comment);

	/**
	 * Adds a new top level comment for an object and returns its unique identifier.
	 */
	public String createComment(Comment comment);
	
	/**
	 * Adds a reply to a given parent comment. THe ID of a newly created comment is
	 * returned. 
	 */
	public long   addReply(long parentId, Comment comment);

	/**
	 * Adds a reply to the comment with the given unique identifier and returns the reply's.
	 */
	public String addReply(String parentUuid, Comment comment);
	
	/**
	 * Associates a {@link com.ralnoro.svcs.attachments.client.Attachment} with a {@link com.ralnoro.svcs.comments.client.Comment}.
	 * 
	 * @param commentId		ID of {@link Comment} that this {@link Attachment} should be associated with.
	 * @param attachment	{@link Attachment} object to be associated with the {@link Comment}.
	 */
	public void   addAttachment(long commentId, Attachment attachment);
	
	/**
	 * Returns a Comment by its unique ID.
	 * <p>
	 * NOTE: This method will return retired comments, i.e. comments with a non-null value
	 * for the retiredOn attribute. Normally retired comments are not returned in other
	 * query methods.
	 *
	 * @param commentId - unique ID of a Comment
	 * @return Comment with specified ID. Will throw CommentException if comment is not found.
	 */
	public Comment  getById(long commentId);

	/**
	 * Returns a Comment by its unique identifier.
	 */
	public Comment  getById(String uuid);

	/**
	 * Returns a boolean indicating whether a Comment with the specified ID exists.
	 * 
	 * @param commentId
	 */
	public boolean exists(long commentId);
	
	/**
	 * Sets the retiredOn date of the comment to the current date/time. The actual comment
	 * is retained but is no longer returned in comment service queries.
	 * 
	 */
	public void     retire(long commentId);
	
	/**
	 * Finds all comments associated with an object.
	 *
	 * @param objectType - object type of the commented object
	 * @param objectId   - object ID  of commented object
	 * @return List of Comment objects
	 */
	public List find(long objectType, String objectId);
	
	/**
	 * Returns all comments associated with the specified elementId of the object identified by objectType ad objectId.
	 *
	 * @param objectType - object type of the commented object
	 * @param objectId - object ID of commented object
	 * @param elementId - element ID of commented object element
	 * @return List of comments
	 */
	public List find(long objectType, String objectId, String elementId);
	
	/**
	 * Returns all comments associated with the specified objects.
	 * 
	 * @param objectType	The object type of objects for which comments are to be retuned.
	 * @param objectIds		List of String objects values representing object IDs.
	 */
	public List find(long objectType, List objectIds);

	/**
	 * Returns all comments associated with a given author.
	 * @param objectType
	 * @param author
	 */
	public List findByAuthor(long objectType, String author);
	
	/**
	 * Returns all comments associated with a given object and author.
	 * @param objectType
	 * @param objectId
	 * @param author
	 */
	public List findByAuthor(long objectType, String objectId, String author);
	
	/**
	 * Returns all comments for a given object with an author containing some text.
	 * An asterisk (*) may be used as a wild card in author name text.
	 * Like all searches, this search is NOT case sensitive.
	 * 
	 * @param objectType
	 * @param objectId
	 * @param authorText
	 */
	public List findWithAuthor(long objectType, String objectId, String authorText);
	
	/**
	 * Returns all comments for a given object with an author containing some text and having
	 * subject and/or text comments containing some specific text. An asterisk (*) may be used
	 * as a wild card in any of the text strings.
	 * Like all searches, this search is NOT case sensitive.
	 * <p>
	 * Note the subject and text strings are compared using an OR condition, NOT an AND condition.
	 * I.e. The method returns comments that simultaneously have an author containing the "author 
	 * string" AND have a subject or text string containing the "text string".
	 * <p>
	 * The wild card character "*" is allowed. Both the subject and text comment strings will be searched.
	 * 
	 * @param objectType
	 * @param objectId
	 * @param authorString
	 * @param textString
	 */
	public List findWithAuthor(long objectType, String objectId, String authorString, String textString);
	
	/**
	 * Returns all comments for a given object with created date between startDate and endDate (inclusive).
	 *
	 * @param objectType
	 * @param objectId
	 * @param startDate
	 * @param endDate
	 */
	public List findWithDates(long objectType, String objectId, Date startDate, Date endDate);
	
	/**
	 * Returns all comments for a given object with created date between startDate and endDate (inclusive)
	 * and with the specified author.
	 *
	 * @param objectType
	 * @param objectId
	 * @param author
	 * @param startDate
	 * @param endDate
	 */
	public List findWithDates(long objectType, String objectId, String author, Date startDate, Date endDate);
	
	/**
	 * Returns all comments created since a certain date. The search is run against all comments of all object types.
	 */
	public List findAllSince(Date startDate);
	
	/**
	 * Returns all comments retired since a certain date.
	 */
	public List findRetiredSince(Date startDate);
	
	/**
	 * Return all comments for a given object containing some text. The search is applied to both the
	 * subject and text attributes of the comment. An asterisk (*) may be used as a wild card in the
	 * subject text string.
	 * Like all searches, this search is NOT case sensitive.
	 */
	public List findWithSubject(long objectType, String objectId, String subjectText);
	
	/**
	 * Return all comments for a given object with the specified subjectText String in the comment subject
	 * and the specified text String in the comment text. The search is applied to both the
	 * subject and text attributes of the comment. An asterisk (*) may be used as a wild card in
	 * both the subject and text strings.
	 * Like all searches, this search is NOT case sensitive.
	 * <p>
	 * Note the subject and text strings are compared using an OR condition, NOT an AND condition.
	 * I.e. The method returns comments that simultaneously have a subject containing the "subject string"
	 * AND have a text string containing the "text string".
	 * <p>
	 * The wild card character "*" is allowed. Both the subject and text comment strings will be searched.
	 */
	public List findWithSubject(long objectType, String objectId, String subjectText, String textText);

	/**
	 * Finds all comments containing the specified text. The search is applied to both the text and subject
	 * attributes of each comment. An asterisk (*) may be used as a wild card in the text string.
	 * Like all searches, this search is NOT case sensitive.
	 */
	public List findWithText(long objectType, String objectId, String text);
	
	/**
	 * Finds all comments containing the specified text and having a subject containing the specified text.
	 * The search is applied to both the text and subject attributes of each comment. An asterisk (*) may be used as
	 * a wild card in the text String.
	 * Like all searches, this search is NOT case sensitive.
	 * <p>
	 * Note the subject and text strings are compared using an OR condition, NOT an AND condition.
	 * I.e. The method returns comments for which the text comment contains the "text string"
	 * AND also has a coment subject containing the "subject string".
	 * <p>
	 * The wild card character "*" is allowed. Both the subject and text comment strings will be searched.
	 */
	public List findWithText(long objectType, String objectId, String text, String subject);

	/**
	 * Returns all comments with subjects or text containing some text.
	 * An asterisk (*) may be used as a wild card in the text string.
	 * Matches are found if the target object has a comment with the required text in its subject or text.
	 * Like all searches, this search is NOT case sensitive.
	 */
	public List findWithSubjectOrText(long objectType, String objectId, String text);

	/**
	 * Returns all comments with subjects or text containing the specified text. In addition, the fourth argument
	 * specifies that only comments made by a particular author should be considered.
	 * Like all searches, this search is NOT case sensitive.
	 * An asterisk (*) may be used as a wild card in the text string.
	 */
	public List findWithSubjectOrText(long objectType, String objectId, String text, String author);

	/**
	 * Returns a List of {@link com.ralnoro.svcs.attachments.client.Attachment} objects associated with the specified comment.
	 * 
	 * @param commentId ID of the {@link Comment} for which {@link Attachment} objects should be retrieved.
	 * @return {@link List} of {@link Attachment} objects.
	 */
	public List  getAttachmentsForComment(long commentId);
	
	/**
	 * Returns a List of all Attachment objects that are associated with the specified
	 * List of Comment objects. This can be a more efficient way to retrieve the Attachment
	 * of an object's comments than retrieving each comment individually.
	 * 
	 * @param comments
	 * @return List of Attachment objects
	 */
	public List  getAttachmentsForComments(List comments);

	/**
	 * Returns a boolean indicating whether the comment has any child comments.
	 */
	public boolean hasChildren(long commentId);

	/**
	 * Tells whether the comment with this unique identifier has replies.
	 */
	public boolean hasChildren(String uuid);
	
	/**
	 * Gets object comment data for an object and all authors
	 *
	 * @param objectType
	 * @param objectId
	 */
	public ObjectCommentData getObjectCommentData(long objectType, String objectId);
	
	/**
	 * Gets object comment data for an object and all authors and
	 * date range.
	 *
	 * @param objectType
	 * @param objectId
	 * @param startDate
	 * @param endDate
	 */
	public ObjectCommentData getObjectCommentDataWithDates(long objectType, String objectId, Date startDate, Date endDate);

	/**
	 * Gets object comment data for both the one and an object and all or specified authors
	 *
	 * @param objectType
	 * @param objectId
	 * @param author
	 */
	public ObjectCommentData getObjectCommentData(long objectType, String objectId, String author);
	
	/**
	 * Gets object comment data for both the one and an object and all or specified authors and
	 * date range.
	 *
	 * @param objectType
	 * @param objectId
	 * @param author
	 * @param startDate
	 * @param endDate
	 */
	public ObjectCommentData getObjectCommentDataWithDates(long objectType, String objectId, String author, Date startDate, Date endDate);
	
	/**
	 * Returns comment data for a set of comments. For each List object identity, a corresonding ObjectCommentData
	 * object is returned. The dimensions of the returned List object will equal the dimesnions of the passed list of
	 * List object identities.
	 * 
	 * @param identities A List of List object identifiers.
	 * @return A List of ObjectCommentData objects - one per List object identity.
	 */
	public List<ObjectCommentData> getObjectCommentData(List<ObjectIdentity> identities);
}

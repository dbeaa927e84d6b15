package com.ralnoro.svcs.comments.client;

import com.ralnoro.svcs.commons.ObjectIdentity;

/**
 * Defines the administrative interface to the Comment Service.
 * 
 */

public interface CommentAdminServiceInterface 
{
	/**
	 * Updates the text or subject of the specified Comment.
	 */
	public void update(Comment comment);
	
	/**
	 * Updates the text or subject of the specified Comment.
	 */
	public void update(Comment comment, boolean fireEvents);

	/**
	 * Deletes a commment and its attachments. THIS IS GENERALLY NOT RECOMMENDED. The preferred 
	 * method is to "retire" the comment. This will ensure administrative and audit features work 
	 * as intended. Also, If the comment has replies, the method will throw a
	 * CommentException. 
	 */
	public void delete(long commentId);

	/**
	 * Deletes a comment and optionally its attachments. THIS IS GENERALLY NOT RECOMMENDED. The preferred
	 * method is to "retire" the comment. This will ensure administrative and audit features work 
	 * as intended. Also, If the comment has replies, the method will throw a
	 * CommentException. 
	 */
	public void delete(long commentId, boolean deleteAttachments);

	/**
	 * Deletes the comment with this unique identifier, and its replies when deleteChildren is
	 * true.
	 */
	public void delete(String uuid, boolean deleteChildren);

	/**
	 * Deletes all comments associated with the specified object.
	 */
	public void delete(long objectType, String objectId);

	/**
	 * Deletes a comments associated with the specified object ID and type.
	 */
	public void delete(ObjectIdentity objectIdentity);

	/**
	 * Removes the text of a Comment. If the Comment has replies, the method will throw a
	 * CommentException. 
	 */
	public void removeText(long commentId);

	/**
	 * Removes the text of a comment and optionally removes the text of any child Comments. THIS IS generally NOT
	 * RECOMMENDED. The preferred method is to "retire" the comment. This will ensure administrative, audit and 
	 * other features work as intended.
	 * <p>
	 * If deleting child comments fails for any reason, this may leave the parent and some children with and some 
	 * without text, especially if there are nested layers of child comments.
	 * <p>
	 * Also, if the comment has replies and deleteChildText is false, the method will throw a CommentException.
	 * 
	 * @param commentId
	 * @param deleteChildText If this is true, the method will delete the text of all child comments.
	 */
	public void removeText(long commentId, boolean deleteChildText);
}

package com.ralnoro.svcs.comments.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.attachments.client.AttachmentServiceInterface;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentAdminServiceInterface;
import com.ralnoro.svcs.comments.client.CommentDeletedEvent;
import com.ralnoro.svcs.comments.client.CommentDoesNotExistException;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.comments.client.ObjectCommentData;
import com.ralnoro.svcs.comments.client.ParentNotFoundException;
import com.ralnoro.svcs.comments.dao.CommentDAOInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *  <code>CommentService</code> is an implementation of both
 *  {@link CommentServiceInterface} and {@link CommentAdminServiceInterface}.
 */
@Service
@Publishable
public class CommentService
	implements CommentServiceInterface, CommentAdminServiceInterface
{
	/** Log4j logger instance. */
	private static Logger logger =
		LogManager.getLogger(CommentService.class.getName());

	/** Comment type id identifier string. */
	private static final String COMMENT = "comment";

	/** The attachments service interface reference */
	private AttachmentServiceInterface attachments;

	/** The event sender reference */
	private EventSenderInterface sender;

	/** Data access interface for comments. */
	private CommentDAOInterface dao;

	/** Object type service reference */
	private ObjectTypeIdentifierServiceInterface objectTypeId;

	private boolean accessByNumericIdAllowed =
		(! Boolean.getBoolean("_SAS_REF_BY_UUID_ONLY"));

	public CommentService() {
	}

	@Autowired
	void setEventSender(@Qualifier("localEventSender")
		EventSenderInterface sender) {
			this.sender = sender;
	}

	/**
	 * Sets the attachment service reference.
	 *
	 * @param attachments the service reference to set
	 */
	@Autowired
	public void setAttachments(AttachmentServiceInterface attachments) {
		this.attachments = attachments;
	}

	/**
	 * Sets the comment DAO interface reference
	 *
	 * @param dao the DAO reference to set
	 */
	@Autowired
	public void setCommentDAO(CommentDAOInterface dao) {
		this.dao = dao;
	}

	/**
	 * Sets the <code>ObjectTypeIdentifierServiceInterface</code> reference.
	 *
	 * @param objectTypeId the service reference to set
	 */
	@Autowired
	public void setObjectTypeIdentifierService(
		ObjectTypeIdentifierServiceInterface objectTypeId) {
			this.objectTypeId = objectTypeId;
	}

	/**
	 * Set the boolean value whether to allow access to domain model objects
	 * using numeric ID values. If accessing domain objects by identifiers, then
	 * this value determines whether to throw exceptions if a caller attempts to
	 * refer to an object using a numeric ID.
	 *
	 * The default value can be set by setting the system property
	 * '_SAS_REF_BY_UUID_ONLY' to true. If this is done, then access by numeric
	 * ID will be set to false by default.
	 *
	 * @param allowed value whether to allow numeric ID values for domain objects.
	 */
	public void setAccessByNumericIdAllowed(boolean allowed) {
		this.accessByNumericIdAllowed = allowed;
	}

	@Transactional
	public void addAttachment(long commentId, Attachment attachment) {
		verifyNumericIdsAllowed(commentId);
		attachment.setObjectId(String.valueOf(commentId));
		attachment.setObjectType(objectTypeId.getTypeIdentifier(COMMENT));
		attachments.create(attachment);
	}

	@Transactional
	public void addAttachment(String commentId, Attachment attachment) {
		Comment c = getById(commentId);
		attachment.setObjectId(c.getId());
		attachment.setObjectType(objectTypeId.getTypeIdentifier(COMMENT));
		attachments.createAttachment(attachment);
	}

	@Transactional
	public long create(Comment comment) {
		doCreate(comment);
		return comment.getId();
	}

	@Transactional
	public String createComment(Comment comment) {
		doCreate(comment);
		return comment.getUuid();
	}

	/**
	 * Private method to wrap create logic, which does not return a value
	 *
	 * @param comment the comment to create
	 */
	private void doCreate(Comment comment) {
		verifyAuthor(comment);
		String subject = comment.getSubject();
		String objectId = comment.getObjectId();
		if ((null == subject) || "".equals(subject.trim())) {
			throw new RuntimeException(
				"Comment is missing required subject text."
			);
		}
		if ((null == objectId) || "".equals(objectId.trim())) {
			throw new RuntimeException(
				"Comment is missing required object id."
			);
		}
		if ((null == comment.getParentUuid()) && (0 < comment.getParentId())) {
			// add parent UUID if specified
			Comment parentComment = getById(comment.getParentId());
			comment.setParentUuid(parentComment.getUuid());
		}
		dao.create(comment);
		if (comment.hasAttachments()) {
			List<Attachment> list = comment.getAttachments();
			long typeIdentifier =
				objectTypeId.getTypeIdentifier(COMMENT);
			for (Attachment a : list) {
				a.setObjectId(String.valueOf(comment.getId()));
				a.setObjectType(typeIdentifier);
			}
			attachments.create(list);
		}
	}

	@Transactional
	public long addReply(long parent, Comment comment) {
		verifyNumericIdsAllowed(parent);

		Comment pComment = dao.getById(parent);
		if (null == pComment) {
			throw new ParentNotFoundException(
				"Unable to find parent with id '" + parent + "'"
			);
		}
		comment.setParentId(parent);
		comment.setParentUuid(pComment.getUuid());
		return create(comment);
	}

	@Transactional
	public String addReply(String parentUuid, Comment comment) {
		Comment pComment = dao.getById(parentUuid);
		if (null == pComment) {
			throw new ParentNotFoundException(
				"Unable to find parent with id '" + parentUuid + "'"
			);
		}
		// set the numeric parent ID as well as the parent UUID
		comment.setParentId(pComment.getId());
		comment.setParentUuid(parentUuid);
		return createComment(comment);
	}

	public java.util.List getAttachmentsForComment(long commentId) {
		verifyNumericIdsAllowed(commentId);
		return attachments.find(
			objectTypeId.getTypeIdentifier(COMMENT),
			String.valueOf(commentId)
		);
	}

	public java.util.List getAttachmentsForComment(String uuid) {
		return attachments.find(
			objectTypeId.getTypeIdentifier(COMMENT),
			uuid
		);
	}

	public java.util.List getAttachmentsForComments(java.util.List comments) {
		addAttachments(comments);
		return comments;
	}

	/**
	 * This method iterates over a list of Comment objects, retrieves
	 * any attachments for each comment and sets them on the comment.
	 */
	private void addAttachments(List<Comment> l) {
		for (Comment comment : l) {
			List attachments = new ArrayList();
			if (this.accessByNumericIdAllowed) {
				// add all attachments found using the numeric ID
				attachments.addAll(getAttachmentsForComment(comment.getId()));
			} else {
				// log a message; only UUIDs will be searched
				logger.info("The system is configured to disallow referencing "
					+ "comments by numeric ID. Finding attachments for "
					+ "comments will only search by UUIDs.");
			}
			// attempt to find attachments using the UUID
			String commentId = comment.getUuid();
			if ((null == commentId) || (0 == commentId.trim().length())) {
				// look up the comment by its numeric ID to get its UUID
				Comment c = getById(comment.getId());
				commentId = c.getUuid();
			}
			attachments.addAll(getAttachmentsForComment(commentId));
			comment.setAttachments(attachments);
		}
	}

	public Comment getById(long commentId) {
		verifyNumericIdsAllowed(commentId);

		Comment c = dao.getById(commentId);
		if (null == c) {
			throw new RuntimeException(
				newUnableToFindCommentMessage(commentId)
			);
		}
		c.setAttachments(getAttachmentsForComment(c.getId()));
		return c;
	}

	public Comment getById(String uuid) {
		Comment c = dao.getById(uuid);
		if (null == c) {
			throw new RuntimeException(
				newUnableToFindCommentMessage(uuid)
			);
		}
		c.setAttachments(this.accessByNumericIdAllowed
			? getAttachmentsForComment(c.getId())
			: getAttachmentsForComment(uuid));
		return c;
	}

	public boolean exists(long comment) {
		verifyNumericIdsAllowed(comment);
		return dao.exists(comment);
	}

	public boolean exists(String uuid) {
		return dao.exists(uuid);
	}

	public java.util.List find(long type, String id) {
		return dao.find(type, id);
	}

	public java.util.List find(long type, String id, String elementId) {
		return dao.find(type, id, elementId);
	}

	public java.util.List find(long type, List idList) {
		return dao.findMulti(type, idList);
	}

	public java.util.List findByAuthor(long type, String id) {
		return dao.findByAuthor(type, id);
	}

	public java.util.List findByAuthor(
		long type,
		String id,
		String elementId
	) {
		return dao.findByAuthor(type, id, elementId);
	}

	public java.util.List findWithAuthor(
		long type,
		String id,
		String author
	) {
		return findWithAuthor(type, id, null, author);
	}

	public java.util.List findWithAuthor(
		long type,
		String id,
		String elementId,
		String author
	) {
		java.util.List list;
		if ((null == author) || ("".equals(author.trim()))) {
			throw new IllegalArgumentException(
				"The 'author' parameter must be present"
			);
		}
		list = dao.findWithAuthor(type, id, elementId, author);

		return list;
	}

	public java.util.List findWithDates(
		long type,
		String id,
		Date from,
		Date to
	) {
		return findWithDates(type, id, null, from, to);
	}

	public java.util.List findWithDates(
		long type,
		String id,
		String elementId,
		Date from,
		Date to
	) {
		java.util.List list;
		if (null == from) {
			throw new IllegalArgumentException(
				"The 'from' date must not be null"
			);
		}
		if (null == to) {
			throw new IllegalArgumentException(
				"The 'to' date must not be null"
			);
		}

		list = dao.findWithDates(type, id, elementId, from, to);

		return list;

	}

	public java.util.List findAllSince(Date from) {
		if (null == from) {
			throw new IllegalArgumentException(
				"The 'from' date must not be null."
			);
		}
		return dao.findAllSince(from);
	}

	public java.util.List findRetiredSince(Date from) {
		if (null == from) {
			throw new IllegalArgumentException(
				"the 'from' date must not be null."
			);
		}
		return dao.findRetiredSince(from);
	}

	public java.util.List findWithSubject(
		long type,
		String id,
		String text
	) {
		return dao.findWithSubject(type, id, text);
	}

	public java.util.List findWithSubject(
		long type,
		String id,
		String elementId,
		String text
	) {
		return dao.findWithSubject(type, id, elementId, text);
	}

	public java.util.List findWithText(
		long type,
		String id,
		String text
	) {
		return dao.findWithText(type, id, text);
	}

	public java.util.List findWithText(
		long type,
		String id,
		String elementId,
		String text
	) {
		return dao.findWithText(type, id, elementId, text);
	}

	public java.util.List findWithSubjectOrText(
		long type,
		String id,
		String text
	) {
		return dao.findWithSubjectOrText(type, id, text);
	}

	public java.util.List findWithSubjectOrText(
		long type,
		String id,
		String elementId,
		String text
	) {
		return dao.findWithSubjectOrText(type, id, elementId, text);
	}

	@Transactional
	public void retire(long comment) {
		verifyNumericIdsAllowed(comment);
		Comment c = dao.getById(comment);
		if (null == c) {
			throw new RuntimeException(
				newUnableToFindCommentMessage(comment)
			);
		}
		if (null != c.getRetiredOn()) {
			logger.warn("Attempting to retire a retired comment "
				+ "with id '" + comment + "'; ignoring.");
			return;
		}
		dao.retire(comment);
	}

	@Transactional
	public void retire(String uuid) {
		Comment c = dao.getById(uuid);
		if (null == c) {
			throw new RuntimeException(
				newUnableToFindCommentMessage(uuid)
			);
		}
		if (null != c.getRetiredOn()) {
			logger.warn("Attempting to retire a retired comment "
				+ "with id '" + uuid + "'; ignoring.");
			return;
		}
		dao.retire(uuid);
	}

	public boolean hasChildren(long commentId) {
		verifyNumericIdsAllowed(commentId);
		java.util.List<Comment> list = dao.findWithParentId(commentId);
		return (null == list) ? false : (! list.isEmpty());
	}

	public boolean hasChildren(String uuid) {
		java.util.List<Comment> list = dao.findWithParentId(uuid);
		return (null == list) ? false : (! list.isEmpty());
	}

	public ObjectCommentData getObjectCommentData(long type, String id) {
		ObjectCommentData data = dao.getObjectCommentData(type, id);
		data.setObjectId(id);
		data.setObjectType(type);
		return data;
	}

	public ObjectCommentData getObjectCommentData(long type,
												  String id,
												  String elementId) {
		ObjectCommentData data =
			dao.getObjectCommentData(type, id, elementId);
		data.setObjectId(id);
		data.setObjectType(type);
		return data;
	}

	public List<ObjectCommentData> getObjectCommentData(
		List<ObjectIdentity> identities
	) {
		List<ObjectCommentData> result = new ArrayList<ObjectCommentData>();
		for (ObjectIdentity identity : identities) {
			result.add(getObjectCommentData(identity.getObjectType(),
											identity.getId()));
		}
		return result;
	}

	public ObjectCommentData getObjectCommentDataWithDates(long type,
														   String id,
														   Date from,
														   Date to) {
		ObjectCommentData data =
			dao.getObjectCommentDataWithDates(type, id, from, to);
		data.setObjectId(id);
		data.setObjectType(type);
		return data;
	}

	public ObjectCommentData getObjectCommentDataWithDates(long type,
														   String id,
														   String elementId,
														   Date from,
														   Date to) {
		ObjectCommentData data =
			dao.getObjectCommentDataWithDates(type, id, elementId, from, to);
		data.setObjectId(id);
		data.setObjectType(type);
		return data;
	}

	@Transactional
	public void delete(ObjectIdentity identity) {
		delete(identity.getObjectType(), identity.getId());
	}

	@Transactional
	public void delete(long type, String id) {
		List<Comment> comments = find(type, id);
		dao.delete(type, id);
		for (Comment comment : comments) {
			attachments.delete(objectTypeId.getTypeIdentifier(COMMENT),
							   String.valueOf(comment.getId()));
			CommentDeletedEvent event = new CommentDeletedEvent(comment);
			sender.send(event);
		}
	}

	@Transactional
	public void delete(long commentId) {
		delete(commentId, true);
	}

	@Transactional
	public void delete(long commentId, boolean deleteChildren) {
		verifyNumericIdsAllowed(commentId);

		doDelete(commentId, deleteChildren);
	}

	@Transactional
	public void delete(String uuid) {
		delete(uuid, true);
	}

	@Transactional
	public void delete(String uuid, boolean deleteChildren) {
		Comment comment = dao.getById(uuid);
		if (null == comment) {
			throw new RuntimeException(
				newUnableToFindCommentMessage(uuid)
			);
		}
		doDelete(comment.getId(), deleteChildren);

	}

	/**
	 * Do the deletion work for the comment service.
	 */
	private void doDelete(long commentId, boolean deleteChildren) {
		Comment comment = dao.getById(commentId);
		if (null == comment) {
			throw new RuntimeException(
				newUnableToFindCommentMessage(commentId)
			);
		}

		if (! deleteChildren) {
			int rows = dao.delete(commentId);
			if (1 != rows) {
				throw new RuntimeException(
					newUnableToFindCommentMessage(commentId)
				);
			}
			// send event
			CommentDeletedEvent event = new CommentDeletedEvent(comment);
			sender.send(event);
			// delete attachments
			attachments.delete(objectTypeId.getTypeIdentifier(COMMENT),
							   String.valueOf(commentId));
			return;
		}

		// delete the comment and all of its descendants, along with their
		// attachments.

		//	This will do a find over the comments.
		List<Comment> commentList =
			find(comment.getObjectType(), comment.getObjectId());

		// map strings to nodes for easy lookup
		Map<String, DefaultMutableTreeNode> map =
			new HashMap<String, DefaultMutableTreeNode>();

		// the root node holding all top-level comments.
		DefaultMutableTreeNode root = new DefaultMutableTreeNode();

		// This will first set up all the nodes with details and do the insertion
		// into the root node if appropriate.
		for (Comment c : commentList) {
			String sid = String.valueOf(c.getId());
			DefaultMutableTreeNode n =
				new DefaultMutableTreeNode(sid);
			if (0L == c.getParentId()) {
				root.add(n);
			}

			map.put(sid, n);
		}
		// this will create and standup the tree structure.
		for (Comment c : commentList) {
			long parent = c.getParentId();
			if (0L != parent) {
				String pid = String.valueOf(parent);
				DefaultMutableTreeNode parentNode = map.get(pid);
				DefaultMutableTreeNode commentNode =
					map.get(String.valueOf(c.getId()));
				parentNode.add(commentNode);
			}
		}
		// the tree has been constructed. now we need to find the root node of the
		// sub-tree we're interested in and use it to delete that sub-tree.
		DefaultMutableTreeNode node = map.get(String.valueOf(commentId));

		// collect the string IDs for the attachment service and the numeric
		// IDs for the DAO.

		List<Object> delStringList = new ArrayList<Object>();
		List<Long> delLongList = new ArrayList<Long>();

		Enumeration e = node.breadthFirstEnumeration();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode tn = (DefaultMutableTreeNode) e.nextElement();
			String userObject = (String) tn.getUserObject();
			delStringList.add(userObject);
			delLongList.add(Long.valueOf(userObject));
		}

		// we can call delete now
		int rows = dao.delete(delLongList);
		if (rows <= 0) {
			throw new RuntimeException(
				"Unable to delete comment(s) for '" + commentId + "'"
			);
		}
		// delete attachments
		attachments.delete(objectTypeId.getTypeIdentifier(COMMENT),
						   delStringList);
	}

	@Transactional
	public void removeText(long commentId) {
		removeText(commentId, true);
	}

	@Transactional
	public void removeText(long commentId, boolean deleteAttachments) {
		verifyNumericIdsAllowed(commentId);
		Comment c = dao.getById(commentId);
		if (null == c) {
			throw new RuntimeException(
				newUnableToFindCommentMessage(commentId)
			);
		}

		// always remove text no matter what.
		dao.removeText(commentId);
		if (! deleteAttachments) {
			return;
		}

		attachments.delete(objectTypeId.getTypeIdentifier(COMMENT),
						   String.valueOf(commentId));
	}

	@Transactional
	public void removeText(String uuid) {
		removeText(uuid, true);
	}

	@Transactional
	public void removeText(String uuid, boolean deleteAttachments) {
		Comment c = dao.getById(uuid);
		if (null == c) {
			throw new RuntimeException(
				newUnableToFindCommentMessage(uuid)
			);
		}

		dao.removeText(uuid);
		if (! deleteAttachments) {
			return;
		}

		attachments.delete(objectTypeId.getTypeIdentifier(COMMENT),
						   String.valueOf(c.getId()));
	}

	@Transactional
	public void update(Comment comment) {
		update(comment, false);
	}

	@Transactional
	public void update(Comment comment, boolean ignoreAttachments) {
		verifyAuthor(comment);
		verifyNumericIdsAllowed(comment.getId());
		Comment c = getById(comment.getId());
		if (null == c) {
			throw new CommentDoesNotExistException(
				newUnableToFindCommentMessage(comment.getId())
			);
		}
		String subject = comment.getSubject();
		if (subject.length() == 0) {
			comment.setSubject(" ");
		}
		List<Attachment> origAttachList = c.getAttachments();

		dao.update(comment);

		if (ignoreAttachments) {
			return;
		}
		replaceAttachments(origAttachList, comment, String.valueOf(comment.getId()));
	}

	@Transactional
	public void updateComment(Comment comment) {
		updateComment(comment, false);
	}

	@Transactional
	public void updateComment(Comment comment, boolean ignoreAttachments) {
		verifyAuthor(comment);
		Comment c = getById(comment.getUuid());
		if (null == c) {
			throw new CommentDoesNotExistException(
				newUnableToFindCommentMessage(comment.getId())
			);
		}
		String subject = comment.getSubject();
		if (subject.length() == 0) {
			comment.setSubject(" ");
		}
		List<Attachment> origAttachList = c.getAttachments();

		dao.updateComment(comment);
		if (ignoreAttachments) {
			return;
		}

		replaceAttachments(origAttachList, comment, comment.getUuid());
	}

	/**
	 * Gives the comment the attachments of its list: a previous attachment that the list holds (by
	 * its uuid) stays, with its content; the other previous ones are deleted and the list's new
	 * ones created.
	 */
	private void replaceAttachments(List<Attachment> origAttachList, Comment comment, String objectId) {
		long typeIdentifier =
			objectTypeId.getTypeIdentifier(COMMENT);
		List<String> previous = new ArrayList<String>();
		for (Attachment a : null != origAttachList ? origAttachList : new ArrayList<Attachment>()) {
			previous.add(a.getUuid());
		}
		List<String> kept = new ArrayList<String>();
		List<Attachment> newAttachList = new ArrayList<Attachment>();
		List<Attachment> list = comment.hasAttachments() ? comment.getAttachments() : new ArrayList<Attachment>();
		for (Attachment a : list) {
			if (null != a.getUuid() && previous.contains(a.getUuid())) {
				kept.add(a.getUuid());
				continue;
			}
			a.setObjectId(objectId);
			a.setObjectType(typeIdentifier);
			newAttachList.add(a);
		}
		for (String uuid : previous) {
			if (! kept.contains(uuid)) {
				attachments.delete(uuid);
			}
		}
		if (! newAttachList.isEmpty()) {
			attachments.create(newAttachList);
		}
	}

	private void verifyNumericIdsAllowed(long id) {
		if (! accessByNumericIdAllowed) {
			throw new IllegalArgumentException(
				"The system is configured to disallow referencing comments "
				+ "by numeric ID, but a caller specified a numeric ID: " + id
			);
		}
	}

	/**
	 * When creating a new comment, makes sure the author of the comment matches
	 * the user that was authenticated. If a user is validated and the comments
	 * representational state represents and updated comment to an existing
	 * comment in the database, then the users authentication must match the
	 * current author of the comment in the database or the user needs to be an
	 * administrator of the comments application.
	 *
	 * @param comment Comment being created.
	 *
	 * @throws RuntimeException if the authentication details cannot be
	 * obtained or the user may not modify the comment
	 */
	private void verifyAuthor(Comment comment) {
		// Use SecurityContextHolder to get the Authentication object.
		Authentication authentication;
		// userName will be the name of the user to be authorized.
		String username;
		try {
			authentication = SecurityContextHolder.getContext()
				.getAuthentication();
			username = authentication.getName();
		}
		catch (Exception e) {
			throw new RuntimeException(
				"Error obtaining authentication details. Unable to verify "
				+ "comment author matches authenticated user."
			);
		}
		String originalAuthor = "";
		// Determine if this comment is for a new comment or existing comment
		long commentId = comment.getId();
		if (exists(commentId)) {
			// Get comment from database
			originalAuthor = getById(commentId).getAuthor().trim();
			// Compare authenticated user to author of existing comment
			if (!username.equals(originalAuthor) &&
				!hasAuthority(authentication, "Comments: Administrator") &&
				!hasAuthority(authentication, "GROUP_SASAdministrators")) {
				throw new RuntimeException(
					"User " + username + " does not have authority "
					+ "to update a comment for author " + originalAuthor
				);
			}
		}
		else {
			// Set the author of the comment to the authenticated user always.
			originalAuthor = username;
			comment.setAuthor(username);
		}
	}

	/**
	 * Determines if an authentication object has a particular role or not.
	 * The user can have many application specific roles; we only care if
	 * one in particular matches.
	 *
	 * @param authentication The users authentication object
	 * @param auth The role to be checked.
	 *
	 * @return Returns true if the authentication includes the role, otherwise it
	 * returns false
	 */
	private boolean hasAuthority(Authentication authentication, String auth) {
		boolean hasAuth = false;

		for(GrantedAuthority authority : authentication.getAuthorities()) {
			if (auth.equals(authority.getAuthority())) {
				hasAuth = true;
				break; // We found the attribute so we can return.
			}
		}
		return hasAuth;
	}

	/**
	 * Builds and returns the unable to find comment exception string for the
	 * given commentID.
	 */
	private static String newUnableToFindCommentMessage(long commentID) {
		StringBuilder sb = (new StringBuilder("Unable to find comment for '"));
		sb.append(commentID);
		sb.append("'");
		return sb.toString();
	}

	/**
	 * Builds and returns the unable to find comment exception string for the
	 * given uuid.
	 */
	private static String newUnableToFindCommentMessage(String uuid) {
		StringBuilder sb = (new StringBuilder("Unable to find comment for '"));
		sb.append(uuid);
		sb.append("'");
		return sb.toString();
	}
}

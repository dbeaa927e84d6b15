package com.ralnoro.svcs.comments.manager;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentAdminServiceInterface;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.comments.manager.model.AttachmentHolder;
import com.ralnoro.svcs.comments.manager.model.CommentNode;
import com.ralnoro.svcs.comments.manager.model.CommentTree;

import java.rmi.Remote;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Use this client only in Server side code. This client calls the comment
 * services of the svcs-layer directly.
 * 
 */
@Deprecated
public class CommentServiceFacade implements Remote {

	private CommentServiceInterface service;
	private CommentAdminServiceInterface adminService;

	public static final String IS_COMMENT_LEAF = "_commentIsALeaf";

	public CommentServiceFacade() {
		try {
			service = (CommentServiceInterface) SpringComponentFacade
					.getInstance().getComponent("commentService");
			adminService = (CommentAdminServiceInterface) SpringComponentFacade
					.getInstance().getComponent("commentAdminService");
		} catch (Exception e) {
			// services may still be set through the setters
			e.printStackTrace();
		}
	}

	public void setCommentService(final CommentServiceInterface commentService) {
		service = commentService;
	}

	public void setCommentAdminService(
			final CommentAdminServiceInterface adminService) {
		this.adminService = adminService;
	}

	/**
	 * 
	 * @param comment
	 * @return null if the comment itself is null, else the complete tree will
	 *         be returned.
	 * @throws Exception
	 *             when runtime or other exceptions occur.
	 */
	public CommentTree addComment(final Comment comment) throws Exception {
		if (comment == null) {
			return null;
		}
		CommentManagerException cme = null;
		try {
			// Set the comment's object id and type on its attachments.
			fromAttachemntHolder2Attachment(comment);
			if (comment.getParentId() <= 0) {
				//Topic
				service.create(comment);
			} else {
				//Reply
				service.addReply(comment.getParentId(), comment);
			}
		} catch (final Exception t) {
			t.printStackTrace();
			// don't care. let others know of the issue,
			cme = new CommentManagerException(t);
		}
		
		// send the copy of the comment tree.
		final CommentTree ctree = getCommentTree(comment.getObjectType(),
				comment.getObjectId());
		ctree.setError(cme);
		return ctree;
	}

	/**
	 * 
	 * @param objType
	 * @param objId
	 * @return the complete comment data for the given object.
	 * @throws Exception
	 *             when runtime or other exceptions occur.
	 * @throws NullPointerException
	 *             when objId is null.
	 */
	public CommentTree getCommentTree(final long objType, final String objId)
			throws Exception {
		try {
			if (objId == null) {
				throw new NullPointerException("null.objId");
			}
			final List comments = service.find(objType, objId);
			return toCommentTree(service
					.getAttachmentsForComments(comments),
					1, userHasCapability("WIP_COMMENT_DELETE"));
		} catch (final Exception rte) {
			rte.printStackTrace();
			throw rte;
		}
	}

	/**
	 * 
	 * @return always false.
	 * @deprecated
	 */
	@Deprecated
	public boolean isUserAdmin() {
		return false;
	}

	private boolean isUserCommentAdmin() {
		return (userHasCapability("WIP_COMMENT_DELETE") && userHasCapability("WIP_COMMENT_EDIT"));
	}

	/**
	 * 
	 * @param capability
	 * @return true if current user possesses the given capability.
	 */
	private boolean userHasCapability(final String capability) {
		final SecurityContext sc = SecurityContextHolder.getSecurityContext();
		if (sc == null) {
			return false;
		}
		final List list = sc.getAllowedCapabilities();
		return (list != null) ? list.contains(capability) : false;
	}

	/**
	 * 
	 * @param commentId
	 * @return the object pertiaing to the given commentId.
	 * @throws Exception
	 *             when runtime or other exceptions occur.
	 */
	public Comment getCommentById(final long commentId) throws Exception {
		try {
			final Comment svcsCom = service.getById(commentId);
			return (svcsCom == null) ? null : svcsCom;
		} catch (final Exception rte) {
			rte.printStackTrace();
			throw rte;
		}
	}

	/**
	 * 
	 * @param comment
	 * @return the CommentTree after the removal of the given <b>comment</b>.
	 * @throws Exception
	 *             when runtime or other exceptions occurs.
	 */
	public CommentTree deleteComment(final Comment comment) throws Exception {
		CommentManagerException cme = null;

		try {
			if (service.hasChildren(comment.getId())) {
				throw new CommentManagerException("comment.has.children.error");
			}
			adminService.delete(comment.getId(), false);
		} catch (final CommentManagerException _cme) {
			cme = _cme;
		} catch (final Exception e) {
			e.printStackTrace();
			cme = new CommentManagerException(e);
		}
		final CommentTree tree = getCommentTree(comment.getObjectType(),
				comment.getObjectId());
		tree.setError(cme);
		return tree;
	}

	/**
	 * 
	 * @param comment
	 * @return the CommentTree after the updation of the given <b>comment</b>.
	 * @throws Exception
	 *             when runtime or other exceptions occur.
	 */
	public CommentTree updateComment(final Comment comment) throws Exception {
		CommentManagerException cme = null;
		try {
			fromAttachemntHolder2Attachment(comment);
			adminService.update(comment, true);
		} catch (final Exception e) {
			e.printStackTrace();
			cme = new CommentManagerException(e);
		}
		final CommentTree tree = getCommentTree(comment.getObjectType(),
				comment.getObjectId());
		tree.setError(cme);
		return tree;
	}

	/**
	 * 
	 * @param objType
	 * @param objId
	 * @param text
	 * @return CommentTree containing the search result of the various located
	 *         entries for the given search text or other parameters.
	 * @throws Exception
	 *             when runtime or other exceptions occurs.
	 * @throws NullPointerException
	 *             when text is null.
	 */
	public CommentTree find(final long objType, final String objId,
			final String text) throws Exception {
		if (text == null) {
			throw new NullPointerException("Null Text");
		}
		try {
			final List text_commentsList = service.findWithText(objType, objId,
					text);
			final List subject_commentsList = filterTopics(service
					.findWithSubject(objType, objId, text));
			final List author_CommentsList = service.findWithAuthor(objType,
					objId, text);
			final CommentNode root = new CommentNode();
			// group node types: 2 = text, 3 = subject, 4 = author
			root.addChild(createGroupNode(2,
					text_commentsList));
			root.addChild(createGroupNode(3,
					subject_commentsList));
			root.addChild(createGroupNode(4,
					author_CommentsList));
			return createTree(root, 2);
		} catch (final Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * 
	 * @param comment
	 * @return the <b>commentId</b> of the saved comment.
	 * @throws Exception
	 *             when run-time exceptions occur.
	 */
	public long addCommentV2(final Comment comment) throws Exception {
		checkForAttachmentHolders(comment);
		try {
			if (comment.getParentId() <= 0) {
				//Topic
				return service.create(comment);
			} else {
				//Reply
				return service.addReply(comment.getParentId(), comment);
			}
		} catch (final Exception t) {
			t.printStackTrace();
			throw t;
		}
	}

	private void checkForAttachmentHolders(final Comment com1) {
		if (!com1.hasAttachments()) {
			return;
		}
		if (com1.getAttachments().get(0) instanceof AttachmentHolder) {
			fromAttachemntHolder2Attachment(com1);
		}
	}

	/**
	 * Follows the parent chain up to the topic.
	 * 
	 * @param com1
	 * @return the id of the topic the given comment belongs to.
	 */
	private long getParentId(final Comment com1) {
		if (com1.getParentId() <= 0) {
			return com1.getId();
		}
		return getParentId(service.getById(com1.getParentId()));
	}

	private CommentNode createGroupNode(final int type, final List comments) {
		if ((comments == null) || (comments.size() < 1)) {
			return null;
		}
		final CommentNode grpNode = new CommentNode();
		grpNode.setType(type);
		Comment com1 = null;

		for (final Iterator itr = comments.iterator(); itr.hasNext();) {
			com1 = (Comment) itr.next();
			com1.setParentId(getParentId(com1));
			grpNode.addChild(new CommentNode(com1));
		}
		return grpNode;
	}

	private CommentTree toCommentTree(final List comments, final int type,
			final boolean isUserDeleteCapable) {
		final CommentNode root = new CommentNode();
		final HashMap map = new HashMap();
		CommentNode node = null;
		Comment svcsCom = null;
		for (final Iterator itr = comments.iterator(); itr.hasNext();) {
			svcsCom = (Comment) itr.next();

			if (svcsCom.hasAttachments()) {
				svcsCom.setAttachments(toAttachmentHolder(svcsCom
						.getAttachments()));
			}

			node = new CommentNode(svcsCom);
			if (isUserDeleteCapable) {
				node.setDeletable(!service.hasChildren(svcsCom.getId()));
			}

			if (svcsCom.getParentId() <= 0) {
				node.setType(1);
				root.addChild(node);
				final CommentNode childNode = new CommentNode(svcsCom);
				childNode.setDeletable(node.isDeletable());
				node.addChild(childNode);
				map.put(String.valueOf(svcsCom.getId()), node);
			} else {
				final CommentNode parent = getThreadOwnerId(map, node);
				if (parent != null) {
					parent.addChild(node);
				}
				map.put(String.valueOf(svcsCom.getId()), node);
			}
		}

		return createTree(root, type);
	}

	private CommentTree createTree(final CommentNode root, final int type) {
		final CommentTree ctree = new CommentTree(root, type);
		ctree.setUserAdmin(isUserCommentAdmin());
		ctree.setUserEditCapable(userHasCapability("WIP_COMMENT_EDIT"));
		ctree.setUserDeleteCapable(userHasCapability("WIP_COMMENT_DELETE"));
		final SecurityContext scontext = SecurityContextHolder
				.getSecurityContext();
		if (scontext != null) {
			ctree.setAuthor(scontext.getId());
			ctree.setAuthorDisplayName(scontext.getName());
		}
		return ctree;
	}

	private CommentNode getThreadOwnerId(final Map map, CommentNode node) {
		if (node == null) {
			return null;
		}
		final Comment com1 = node.getData();
		// check for the parentId and map.get(this.parentId) == null
		if ((com1 == null) || (com1.getParentId() <= 0)) {
			return node;
		}
		node = (CommentNode) map.get(String.valueOf(com1.getParentId()));
		return getThreadOwnerId(map, node);
	}

	private List toAttachmentHolder(final List atachments) {
		if (atachments == null) {
			return null;
		}
		final List holders = new ArrayList(atachments.size());
		AttachmentHolder holder = null;
		for (final Iterator itr = atachments.iterator(); itr.hasNext();) {
			holder = AttachmentHolder.create((Attachment) itr.next());
			holders.add(holder);
		}
		return holders;
	}

	private void fromAttachemntHolder2Attachment(final Comment comment) {
		if (!comment.hasAttachments()) {
			return;
		}
		AttachmentHolder holder = null;
		final ArrayList attachlist = new ArrayList(comment.getAttachments()
				.size());
		for (final Iterator holderIter = comment.getAttachments().iterator(); holderIter
				.hasNext();) {
			holder = (AttachmentHolder) holderIter.next();
			holder.setObjectId(comment.getObjectId());
			holder.setObjectType(comment.getObjectType());
			attachlist.add(holder.toAttachment());
		}
		comment.setAttachments(attachlist);
	}

	private List filterTopics(final List comments) {
		if ((comments == null) || (comments.size() < 1)) {
			return null;
		}
		final List result = new ArrayList();
		Comment comment = null;
		for (final Iterator itr = comments.iterator(); itr.hasNext();) {
			comment = (Comment) itr.next();
			if (comment == null) {
				continue;
			}
			if (comment.getParentId() > 0) {
				continue;
			}
			result.add(comment);
		}

		return result;
	}
}

/*
 * Copies an Attachment into a serializable holder and back again. create reads each field of the
 * attachment, toAttachment builds a new Attachment from the stored values, and toXMLString renders
 * some of them as XML. The object id and type can be changed in between through their setters, so
 * the rebuilt attachment then carries those values.
 */
package com.ralnoro.svcs.comments.manager.model;

import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.comments.manager.util.CommentManagerUtil;

import java.io.Serializable;

/**
 * An attachment of a comment as the comment manager hands it to its clients, and takes it back
 * for a new or updated comment.
 */
public class AttachmentHolder implements Serializable, XMLizable {

	private static final long serialVersionUID = 1L;

	private long id;

	private String uuid;

	private String name;

	private String description;

	private String docType;

	private String url;

	private String objectId;

	private long objectType;

	/**
	 * Reads the attachment's getters one by one into a new holder, which keeps no reference to the
	 * attachment itself.
	 */
	public static AttachmentHolder create(final Attachment attachment) {
		final AttachmentHolder holder = new AttachmentHolder();
		holder.id = attachment.getId();
		holder.uuid = attachment.getUuid();
		holder.name = attachment.getName();
		holder.description = attachment.getDescription();
		holder.docType = attachment.getDocType();
		holder.url = attachment.getUrl();
		holder.objectId = attachment.getObjectId();
		holder.objectType = attachment.getObjectType();
		return holder;
	}

	public Attachment toAttachment() {
		final Attachment attachment = new Attachment(name, objectId, objectType, url);
		attachment.setId(id);
		attachment.setUuid(uuid);
		attachment.setDescription(description);
		attachment.setDocType(docType);
		return attachment;
	}

	public void setObjectId(final String objectId) {
		this.objectId = objectId;
	}

	public void setObjectType(final long objectType) {
		this.objectType = objectType;
	}

	/**
	 * Writes id, uuid, name, description, doctype and url, and leaves objectId and objectType out
	 * of the XML.
	 */
	public String toXMLString() {
		String xml = "<AttachmentHolder>";
		xml += CommentManagerUtil.toXML( "id", id );
		xml += CommentManagerUtil.toXML( "uuid", uuid );
		xml += CommentManagerUtil.toXML( "name", name );
		xml += CommentManagerUtil.toXML( "description", description );
		xml += CommentManagerUtil.toXML( "doctype", docType );
		xml += CommentManagerUtil.toXML( "url", url );
		xml += "</AttachmentHolder>";
		return xml;
	}
}

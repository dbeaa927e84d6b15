package com.ralnoro.svcs.comments.client;

import com.ralnoro.svcs.attachments.client.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**  
 * Java Bean class representing a Comment.
 */
public class Comment implements Serializable
{	
	// serializable ID
	private static final long serialVersionUID = 1L;

	/**
	 * Prioritization constant representing the lowest priority.
	 */
	public static final short LOW_PRIORITY = 1;
	
	/**
	 * Prioritization constant representing medium priority. This is the default priority for
	 * newly created Comments.
	 */
	public static final short NORMAL_PRIORITY = 2;
	
	/**
	 * Prioritization constant representing the highest priority.
	 */
	public static final short HIGH_PRIORITY = 3;

	// attachment - list of attachments for this comment
	private List  attachments;

	// author - the name of the comment author
	private String author;

	// ID - the ID of the comment
	private long   id;

	// uuid - the unique identifier of the comment, its id where numeric ids are not allowed
	private String uuid;

	// parentUuid - the unique identifier of the parent comment; null if not a reply
	private String parentUuid;

	// subject - the subject of the comment
	private String subject;

	// text - text representing the comment
	private String text;

	// created - the Date the comment was created
	private Date   createdOn;

	// objectId - the ID of object this comment is attached to
	private String objectId;

	// objectType - the object type of the object this comment is attached to
	private long   objectType;
	
	// elementId - optional ID of element of the object this comment is attached to
	private String elementId;
	
	// parentId - the ID of parent comment. This will be 0 if not child
	private long   parentId;
	
	// retiredOn - the Date the comment was retired (Comments are retired instead of deleted)
	private Date   retiredOn;
	
	// priority - the priority of the comment
	private short priority = NORMAL_PRIORITY;
	
	/**
	 * Returns a List of Attachment object representing any media or other Attachments
	 * associated with this Comment. The list may be null or empty.
	 */
	public List  getAttachments()
	{
		return attachments;
	}

	/**
	 * Sets the List of Attachment objects associated with this Comment.
	 */
	public void  setAttachments(List attach)
	{
		// Stores the reference as given, without copying. Null is allowed, and the next
		// addAttachment then starts a fresh ArrayList.
		attachments = attach;
	}
	
	/**
	 * Associates the specified Attachment with this Comment.
	 */
	public void  addAttachment(Attachment attachment)
	{
		// The list is created lazily, so getAttachments returns null until the first add or set.
		// If setAttachments was given a list, the new Attachment goes into that same caller-owned
		// list.
		if (null == attachments)
			attachments = new ArrayList();
				
		attachments.add(attachment);
	}
	
	/**
	 * Gets the author of this Comment.
	 */
	 public  String getAuthor()
	 {
		return author;
	 }

	 /**
	  * Sets the author of this Comment. This value must be the name of a user but this
	  * is NOT explicitly validated by the CommentService. The calling client
	  * is responsible for ensuring a valid value is passed when creating a Comment.
	  */
	 public  void   setAuthor(String author)
	 {
		 this.author = author;
	 }

	 /**
	  * Gets the ID of this Comment.
	  */
	 public long getId()
	 {
		// Holds 0 until setId is called.
		return id;
	 }
	 
	 /**
	  * Sets the ID of this Comment. This is set automatically by the server when the comment
	  * is created. There should be no need for the calling client to set this value.
	  */
	 public void setId(long id)
	 {
		 this.id = id;
	 }
	 
	 /**
	  * Gets the subject of this Comment. This may be user-defined or automatically defaulted.
	  * The subject will be at most 128 characters in length.
	  */
	 public String getUuid()
	 {
		 return uuid;
	 }

	 public void setUuid(String uuid)
	 {
		 this.uuid = uuid;
	 }

	 public String getParentUuid()
	 {
		 return parentUuid;
	 }

	 public void setParentUuid(String parentUuid)
	 {
		 this.parentUuid = parentUuid;
	 }

	 public String  getSubject()
	 {
		return subject;
	 }

	 /**
	  * Sets the subject of this Comment. If the calling client chooses not to explicitly set
	  * a subject fot the comment, it will default to the first 128 characters of the comment text.
	  * <p>
	  * If a subject is set, its value will restricted to 128 characters as well.
	  */
	 public void    setSubject(String subject)
	 {
		 // Stored as given. The 128-character limit is not applied in this class.
		 this.subject = subject;
	 }

	 /**
	  * Gets the text of of comment text.
	  */
	 public String getText()
	 {
		 // A null text is replaced by the empty string and kept, so this getter changes state and,
		 // unlike the other getters, never returns null.
		 if (null == text)
			 text = "";
		 
		 return text;
	 }

	 /**
	  * Sets the text of of comment text.
	  */
	 public void   setText(String text)
	 {
		 this.text = text;
	 }
	 
	 /**
	  * Gets the Date on wich this Comment was originally created.
	  */
	 public Date    getCreatedOn()
	 {
		 return createdOn;
	 }

	 /**
	  * Sets the Date on wich this Comment was originally created. There should be
	  * no need for calling clients to explicitly set this value. It will be set
	  * to the current Date automatically when the comment is created on the server.
	  */
	 public void    setCreatedOn(Date createdOn)
	 {
		 this.createdOn = createdOn;
	 }
	 
	 /**
	  * Gets the ID of the object this Comment is associated with.
	  */
	 public String  getObjectId()
	 {
		return objectId;
	 }

	 /**
	  * Sets the object ID of the object this Comment is associated with.
	  * 
	  * @param objectId
	  */
	 public void    setObjectId(String objectId)
	 {
		 this.objectId = objectId;
	 }

	 /**
	  * Gets the object type of the object this Comment is associated with.
	  */
	 public long    getObjectType()
	 {
		return objectType;
	 }

	 /**
	  * Sets the object type of the object this Comment is associated with.
	  * 
	  * @param objectType
	  */
	 public void    setObjectType(long objectType)
	 {
		 this.objectType = objectType;
	 }
	
	/**
	 * Gets the element ID of the object this Comment is associated with.
	 * 
	 * @return	Element ID of the comment
	 */
	 public String getElementId()
	 {
		return this.elementId;
	 }
	 
	 /**
	  * Sets the element ID of the object this Comment is associated with.
	  * 
	  * @param elementId
	  */
	 public void   setElementId(String elementId)
	 {
		 this.elementId = elementId;
	 }
	
	 /**
	  * Gets the ID of this Comment's parent Comment or 0 if this is a top level Comment.
	  */
	 public long    getParentId()
	 {
		 return parentId;
	 }
	 
	 /**
	  * Sets the ID of this Comment's parent Comment.
	  * <p>
	  * If omitted for new comments or set to 0 existing comments, this Comment will be be
	  * created as a top level Comment for the associated object.
	  */
	 public void    setParentId(long id)
	 {
		 // 0 marks a top-level comment.
		 parentId = id;
	 }
	 
	/**
	 * Retired comments stick around but are not returned in queries. 
	 *
	 * @return Date on which this comment was retired.
	 */
	public Date getRetiredOn() 
	{
		return retiredOn;
	}

	/**
	 * Sets the Date on which this comment was retired.
	 *
	 * @param d
	 */
	public void setRetiredOn(Date d)
	{
		// A null value means the comment has not been retired.
		retiredOn = d;
	}
	
	/**
	 * Gets the priority of this Comment. The default is NORMAL_PRIORITY.
	 */
	public short getPriority()
	{
		return priority;
	}
		
	/**
	 * Sets the priority of this Comment. The argument must be one the allowed
	 * priority constants defined in this class. An invalid value will cause an
	 * IllegalArgumentException.
	 */
	public void setPriority(short p) throws IllegalArgumentException
	{
		// Only the values 1, 2 and 3 are accepted. For example, 0 or 4 throws and leaves the
		// current priority unchanged. The field initializer sets NORMAL_PRIORITY without passing
		// through this check.
		if (HIGH_PRIORITY != p && NORMAL_PRIORITY != p && LOW_PRIORITY != p)
			throw new IllegalArgumentException("Comment priority must be LOW_PRIORITY, NORMAL_PRIORITY, or HIGH_PRIORITY.");
		
		priority = p;
	}
	
	/**
	 * Returns true if this Comment is "high priority".
	 */
	public boolean isHighPriority()
	{
		// While priority is only assigned through setPriority or the initializer, exactly one of
		// the three is...Priority methods returns true.
		return HIGH_PRIORITY == priority;
	}
	
	/**
	 * Returns true if this Comment is "low priority".
	 */
	public boolean isLowPriority()
	{
		return LOW_PRIORITY == priority;
	}
	
	/**
	 * Returns true if this Comment is "normal priority".
	 */
	public boolean isNormalPriority()
	{
		return NORMAL_PRIORITY == priority;
	}
	
	/**
	 * Returns true if this Comment has any Attachments.
	 */
	public boolean hasAttachments()
	{
		// A null list and an empty list both count as having no attachments.
		if (null != attachments && attachments.size() > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Attachments and elementId are left out. Calling getText here replaces a null text with "",
	 * while a null author, subject or date prints as "null".
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("Comment: ID=");
		sb.append(getId());
		sb.append(" [author=");
		sb.append(getAuthor());
		sb.append(", subject=");
		sb.append(getSubject());
		sb.append(", text=");
		sb.append(getText());
		sb.append(", objectId=");
		sb.append(getObjectId());
		sb.append(", objectType=");
		sb.append(getObjectType());
		sb.append(", parentId=");
		sb.append(getParentId());
		sb.append(", priority=");
		sb.append(getPriority());
		sb.append(", created=");
		sb.append(getCreatedOn());
		sb.append(", retired=");
		sb.append(getRetiredOn());
		sb.append(']');
		
		return sb.toString();
	}
}

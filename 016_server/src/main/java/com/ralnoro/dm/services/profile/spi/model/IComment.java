/*
 * Mutable comment on a profiled object, where every value has a get/set pair. The object it
 * belongs to is named by a String id plus a long type id, and the priority is a short.
 */
package com.ralnoro.dm.services.profile.spi.model;

import java.util.Date;

/**
 * Implemented by ProfileComment.
 */
public interface IComment {

	String getAuthor();

	void setAuthor(String author);

	String getId();

	void setId(String id);

	String getSubject();

	void setSubject(String subject);

	String getText();

	void setText(String text);

	Date getCreatedOn();

	void setCreatedOn(Date createdOn);

	String getObjectId();

	void setObjectId(String objectId);

	long getObjectTypeId();

	void setObjectTypeId(long id);

	short getPriority();

	void setPriority(short priority);
}

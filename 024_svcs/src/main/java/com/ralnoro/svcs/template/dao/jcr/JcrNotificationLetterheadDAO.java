/*
 * Supplies the letterhead settings that the abstract JCR notification DAO builds its operations
 * on. These are object type 158, the letterhead root folder, and a create mapper and node mapper
 * kept per instance. Locale subfolders are created under that root.
 */
package com.ralnoro.svcs.template.dao.jcr;

import com.ralnoro.svcs.common.client.dao.jcr.MutableJcrNodeMapper;
import com.ralnoro.svcs.template.client.NotificationLetterhead;

import org.springframework.stereotype.Repository;

/**
 * Implementation of the DAO used to handle NotificationLetterhead objects in
 * JCR storage
 */
@Repository("jcrNotificationLetterheadDAO")
public class JcrNotificationLetterheadDAO extends AbstractJcrNotificationDAO<NotificationLetterhead> {

	/**
	 * Stamped on new nodes and used by findByLocale to keep only children of this type.
	 * NotificationLetterheadCreateMapper passes the same 158 to initNewFile.
	 */
	final protected static long TYPE_NOTIFICATIONLETTERHEAD = 158L;

	final protected static String TYPE_NOTIFICATIONLETTERHEAD_NAME = "NotificationLetterhead";

	private MutableJcrNodeMapper<NotificationLetterhead> createMapper = new NotificationLetterheadCreateMapper();
	private MutableJcrNodeMapper<NotificationLetterhead> nodeMapper = new NotificationLetterheadNodeMapper();

	private static final String path = "/sascontent/System/Applications/Templates/letterhead";

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public MutableJcrNodeMapper<NotificationLetterhead> getNodeMapper() {
		return this.nodeMapper;
	}

	@Override
	public MutableJcrNodeMapper<NotificationLetterhead> getCreateMapper() {
		return this.createMapper;
	}

	@Override
	public long getObjectType() {
		return TYPE_NOTIFICATIONLETTERHEAD;
	}

	/**
	 * Left empty, so activating an older letterhead version restores only the fields that
	 * copyTemplate copies itself.
	 */
	@Override
	public void copyTemplateProperties(NotificationLetterhead from, NotificationLetterhead to) {
	}

}

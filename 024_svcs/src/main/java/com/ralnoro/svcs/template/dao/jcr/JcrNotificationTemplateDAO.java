/*
 * Gives the abstract JCR notification DAO its notification-template settings. These are object
 * type 157, the root folder path, and node and create mappers built in the constructor. It also
 * supplies a property copy that activate relies on. Every create, lookup and version operation
 * runs under this path in a locale subfolder.
 */
package com.ralnoro.svcs.template.dao.jcr;

import com.ralnoro.svcs.common.client.dao.jcr.MutableJcrNodeMapper;
import com.ralnoro.svcs.template.client.NotificationTemplate;

import org.springframework.stereotype.Repository;

/**
 * Implementation of the DAO used to handle NotificationTemplate objects in
 * JCR storage
 */
@Repository("jcrNotificationTemplateDAO")
public class JcrNotificationTemplateDAO extends AbstractJcrNotificationDAO<NotificationTemplate> {

	/**
	 * Stored on created nodes and compared against each child's objectType when listing by locale.
	 */
	protected static final long TYPE_NOTIFICATIONTEMPLATE = 157;

	protected static final String TYPE_NOTIFICATIONTEMPLATE_NAME = "NotificationTemplate";

	/**
	 * Locale folders sit directly below this path, for example ".../notification/fr_CA".
	 */
	private static final String path = "/sascontent/System/Applications/Templates/notification";

	private MutableJcrNodeMapper<NotificationTemplate> nodeMapper;

	private MutableJcrNodeMapper<NotificationTemplate> createMapper;
	
	/**
	 * Both mappers are set here before any inherited operation can call getNodeMapper or
	 * getCreateMapper.
	 */
	public JcrNotificationTemplateDAO () {
		this.nodeMapper = new NotificationTemplateNodeMapper();
		this.createMapper = new NotificationTemplateCreateMapper();
	}

	@Override
	public MutableJcrNodeMapper<NotificationTemplate> getCreateMapper() {
		return createMapper;
	}

	@Override
	public MutableJcrNodeMapper<NotificationTemplate> getNodeMapper() {
		return this.nodeMapper;
	}

	@Override
	public long getObjectType() {
		return TYPE_NOTIFICATIONTEMPLATE;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void copyTemplateProperties(NotificationTemplate from, NotificationTemplate to) {
		// activate reaches this through copyTemplate, so the restored version brings back its own
		// HTML and text letterhead ids.
		to.setHtmlLetterheadId(from.getHtmlLetterheadId());
		to.setTxtLetterheadId(from.getTxtLetterheadId());
	}
}

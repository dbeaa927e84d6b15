/*
 * Exposes create, update, delete, lookup, version and activation operations on letterhead content
 * by passing each call to an injected NotificationContentDAO typed to NotificationLetterhead. The
 * only state is that DAO and one fixed folder path, so setNotificationLetterheadDAO must run
 * before any other method. Current lookups by name are pinned to the letterhead folder, while id,
 * locale and version queries leave locating the item to the DAO. TemplateService calls
 * getTemplateById here to fetch the letterhead that wraps a rendered notification body.
 */
package com.ralnoro.svcs.template.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.versioning.client.VersioningException;
import com.ralnoro.svcs.content.versioning.spi.VersioningSupportService;
import com.ralnoro.svcs.template.client.NotificationLetterhead;
import com.ralnoro.svcs.template.client.NotificationLetterheadService;
import com.ralnoro.svcs.template.dao.NotificationContentDAO;

import java.util.List;
import java.util.Locale;

import org.springframework.stereotype.Service;

/**
 * The template service implementation which provides functions to create, modify, delete, and search templates.
 */
@Service
@Publishable
@Content(objectTypes = { "NotificationLetterhead" })
@ContentAlias(objectType = "jcrVersionFile", supportServices = VersioningSupportService.class)
public class NotificationLetterheadServiceImpl implements NotificationLetterheadService {
	private NotificationContentDAO<NotificationLetterhead> notificationLetterheadDAO;

	// Folder passed to the DAO for current lookups by name; both getTemplate overloads end up
	// searching here.
	private static final String DEFAULT_PATH = "/sascontent/System/Applications/Templates/letterhead";

	public void setNotificationLetterheadDAO(NotificationContentDAO<NotificationLetterhead> dao) {
		notificationLetterheadDAO = dao;
	}

	public List<Locale> getAvailableLocales() throws ObjectNotFoundException {
		return notificationLetterheadDAO.getAvailableLocales();
	}

	public List<NotificationLetterhead> getAllTemplates(Locale locale) throws ObjectNotFoundException {
		return notificationLetterheadDAO.findByLocale(locale);
	}

	@Override
	public NotificationLetterhead getTemplate(String name, Locale locale) throws ObjectNotFoundException {
		// Name and locale pass through unchanged, and the DAO receives DEFAULT_PATH as the folder
		// to search.
		return notificationLetterheadDAO.findByName(DEFAULT_PATH, name, locale);
	}

	@Override
	public NotificationLetterhead update(NotificationLetterhead letterhead) throws ObjectNotFoundException, ObjectModifiedException, VersioningException {
		// No checks happen in this layer; ObjectModifiedException and VersioningException come
		// from the DAO and reach the caller unchanged.
		return notificationLetterheadDAO.update(letterhead);
	}

	@Override
	public NotificationLetterhead create(NotificationLetterhead letterhead) throws ObjectExistsException, ValidationException, ObjectNotFoundException {
		return notificationLetterheadDAO.create(letterhead);
	}

	@Override
	public boolean delete(NotificationLetterhead letterhead) throws ObjectNotFoundException {
		return notificationLetterheadDAO.delete(letterhead);
	}

	@Override
	public NotificationLetterhead getTemplateById(String id) throws ObjectNotFoundException {
		// TemplateService calls this with the html or txt letterhead id stored on a notification
		// template and treats ObjectNotFoundException as having no letterhead.
		return notificationLetterheadDAO.findById(id);
	}

	public List<NotificationLetterhead> getAllTemplateVersions(String name, Locale locale) throws ObjectNotFoundException {
		// Version listing is keyed by name and locale only, without DEFAULT_PATH.
		return notificationLetterheadDAO.getAllVersions(name, locale);
	}

	@Override
	public NotificationLetterhead getTemplateVersionById(String id, String versionNumber) throws ObjectNotFoundException {
		return notificationLetterheadDAO.findById(id, versionNumber);
	}

	@Override
	public NotificationLetterhead getTemplateVersion(String name, Locale locale, String versionNumber) throws ObjectNotFoundException {
		// Unlike getTemplate(name, locale), this versioned lookup passes no folder, so the DAO
		// locates the item from name and locale alone.
		return notificationLetterheadDAO.findByName(name, locale, versionNumber);
	}

	@Override
	public NotificationLetterhead getTemplate(String path, String name, String tag, Locale locale) throws ObjectNotFoundException {
		// The caller's path and tag are ignored; every call resolves under DEFAULT_PATH, so asking
		// for another folder has no effect.
		return getTemplate(name, locale);
	}

	@Override
	public NotificationLetterhead activate(String name, Locale locale, String versionLabel) throws ObjectNotFoundException, ObjectModifiedException, VersioningException {
		// Which version the label selects, and how a concurrent change is reported, is left to the
		// DAO.
		return notificationLetterheadDAO.activate(name, locale, versionLabel);
	}
}

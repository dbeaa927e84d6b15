/*
 * Exposes create, update, delete, lookup, version and activation operations on notification
 * templates, each forwarded to an injected NotificationContentDAO typed to NotificationTemplate.
 * The service keeps no state but that DAO and a fixed notification folder, so
 * setNotificationTemplateDAO must be called first. TemplateService reaches this class through
 * getTemplate(name, locale), trying one locale after another and treating ObjectNotFoundException
 * as a miss for that locale.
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
import com.ralnoro.svcs.template.client.NotificationTemplate;
import com.ralnoro.svcs.template.client.NotificationTemplateService;
import com.ralnoro.svcs.template.dao.NotificationContentDAO;

import java.util.List;
import java.util.Locale;

import org.springframework.stereotype.Service;

/**
 * The template service implementation which provides functions to create, modify, delete, and search templates.
 */
@Service
@Publishable
@Content(objectTypes = { "NotificationTemplate" })
@ContentAlias(objectType = "jcrVersionFile", supportServices = VersioningSupportService.class)
public class NotificationTemplateServiceImpl implements NotificationTemplateService {
	private NotificationContentDAO<NotificationTemplate> notificationTemplateDAO;

	// Folder handed to the DAO for current lookups by name, including the four-argument overload.
	private static final String DEFAULT_PATH = "/sascontent/System/Applications/Templates/notification";

	public void setNotificationTemplateDAO(NotificationContentDAO<NotificationTemplate> dao) {
		notificationTemplateDAO = dao;
	}

	public List<Locale> getAvailableLocales() throws ObjectNotFoundException {
		return notificationTemplateDAO.getAvailableLocales();
	}

	@Override
	public NotificationTemplate getTemplate(String name, Locale locale) throws ObjectNotFoundException {
		// TemplateService passes names here with an ".st" suffix already added, for example
		// "welcome.st".
		return notificationTemplateDAO.findByName(DEFAULT_PATH, name, locale);
	}

	@Override
	public NotificationTemplate update(NotificationTemplate template) throws ObjectNotFoundException, ObjectModifiedException, VersioningException {
		// Optimistic-change and versioning failures surface from the DAO as
		// ObjectModifiedException and VersioningException; nothing is caught here.
		return notificationTemplateDAO.update(template);
	}

	@Override
	public NotificationTemplate create(NotificationTemplate template) throws ObjectNotFoundException, ObjectExistsException, ValidationException {
		// Duplicate and validation checks belong to the DAO, which reports them as
		// ObjectExistsException and ValidationException.
		return notificationTemplateDAO.create(template);
	}

	@Override
	public boolean delete(NotificationTemplate template) throws ObjectNotFoundException {
		return notificationTemplateDAO.delete(template);
	}

	public List<NotificationTemplate> getAllTemplates(Locale locale) throws ObjectNotFoundException {
		return notificationTemplateDAO.findByLocale(locale);
	}

	@Override
	public NotificationTemplate getTemplateById(String id) throws ObjectNotFoundException {
		// An id lookup needs no folder, so DEFAULT_PATH is not involved.
		return notificationTemplateDAO.findById(id);
	}

	public List<NotificationTemplate> getAllTemplateVersions(String name, Locale locale) throws ObjectNotFoundException {
		// Versions are listed by name and locale only; the folder is not passed.
		return notificationTemplateDAO.getAllVersions(name, locale);
	}

	@Override
	public NotificationTemplate getTemplateVersionById(String id, String versionNumber) throws ObjectNotFoundException {
		return notificationTemplateDAO.findById(id, versionNumber);
	}

	@Override
	public NotificationTemplate getTemplateVersion(String name, Locale locale, String versionNumber) throws ObjectNotFoundException {
		// This versioned lookup passes no folder, unlike the current-version lookup by name.
		return notificationTemplateDAO.findByName(name, locale, versionNumber);
	}

	@Override
	public NotificationTemplate getTemplate(String path, String name, String tag, Locale locale) throws ObjectNotFoundException {
		// Path and tag are discarded, so every call searches DEFAULT_PATH whatever folder the
		// caller names.
		return getTemplate(name, locale);
	}

	@Override
	public NotificationTemplate activate(String name, Locale locale, String versionLabel) throws ObjectNotFoundException, ObjectModifiedException, VersioningException {
		// The label is forwarded as is; choosing and activating the version happens in the DAO.
		return notificationTemplateDAO.activate(name, locale, versionLabel);
	}
}

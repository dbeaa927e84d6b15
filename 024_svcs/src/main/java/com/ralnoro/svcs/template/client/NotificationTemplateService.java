/*
 * Declares the lookups and changes of notification templates, typed to NotificationTemplate. It
 * has the same method names, parameters and declared exceptions as NotificationLetterheadService.
 * Items are found by name and locale or by id, in the current version or in one given by a version
 * string. Every method declares ObjectNotFoundException, and the writing methods add exceptions
 * for an existing object, a failed validation, a modified object and versioning.
 */
package com.ralnoro.svcs.template.client;

import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.versioning.client.VersioningException;

import java.util.List;
import java.util.Locale;

/**
 * Creates, changes, deletes and finds notification templates, by name and locale or by identifier,
 * in their current or an earlier version.
 */
public interface NotificationTemplateService
{
	List<Locale> getAvailableLocales() throws ObjectNotFoundException;

	List<NotificationTemplate> getAllTemplates(Locale locale) throws ObjectNotFoundException;

	NotificationTemplate getTemplate(String name, Locale locale) throws ObjectNotFoundException;

	NotificationTemplate getTemplate(String path, String name, String tag, Locale locale) throws ObjectNotFoundException;

	NotificationTemplate getTemplateById(String id) throws ObjectNotFoundException;

	List<NotificationTemplate> getAllTemplateVersions(String name, Locale locale) throws ObjectNotFoundException;

	NotificationTemplate getTemplateVersionById(String id, String versionNumber) throws ObjectNotFoundException;

	NotificationTemplate getTemplateVersion(String name, Locale locale, String versionNumber) throws ObjectNotFoundException;

	/**
	 * Returns a NotificationTemplate, so a caller can keep the returned object rather than the one
	 * it passed.
	 */
	NotificationTemplate create(NotificationTemplate template) throws ObjectNotFoundException, ObjectExistsException, ValidationException;

	/**
	 * As with letterheads, the template passed must carry its internal version, as
	 * NotificationContent requires for an update.
	 */
	NotificationTemplate update(NotificationTemplate template) throws ObjectNotFoundException, ObjectModifiedException, VersioningException;

	boolean delete(NotificationTemplate template) throws ObjectNotFoundException;

	/**
	 * activate takes a version label, while the version lookups take a version number; both are
	 * plain strings, so nothing in the types keeps them apart.
	 */
	NotificationTemplate activate(String name, Locale locale, String versionLabel) throws ObjectNotFoundException, ObjectModifiedException, VersioningException;
}

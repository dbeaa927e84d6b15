/*
 * Declares the lookups and changes of notification letterheads in the content repository, typed to
 * NotificationLetterhead. A letterhead is found either by name and locale or by id, and the
 * methods that take a version number string reach an earlier version; activate takes a version
 * label instead. Every method declares ObjectNotFoundException. create adds ObjectExistsException
 * and ValidationException, while update and activate add ObjectModifiedException and
 * VersioningException.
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
 * Creates, changes, deletes and finds notification letterheads, by name and locale or by identifier,
 * in their current or an earlier version.
 */
public interface NotificationLetterheadService
{
	List<Locale> getAvailableLocales() throws ObjectNotFoundException;

	List<NotificationLetterhead> getAllTemplates(Locale locale) throws ObjectNotFoundException;

	NotificationLetterhead getTemplate(String name, Locale locale) throws ObjectNotFoundException;

	/**
	 * The four-argument lookup also takes a path and a tag besides name and locale; the
	 * two-argument form takes neither.
	 */
	NotificationLetterhead getTemplate(String path, String name, String tag, Locale locale) throws ObjectNotFoundException;

	NotificationLetterhead getTemplateById(String id) throws ObjectNotFoundException;

	List<NotificationLetterhead> getAllTemplateVersions(String name, Locale locale) throws ObjectNotFoundException;

	NotificationLetterhead getTemplateVersionById(String id, String versionNumber) throws ObjectNotFoundException;

	NotificationLetterhead getTemplateVersion(String name, Locale locale, String versionNumber) throws ObjectNotFoundException;

	NotificationLetterhead create(NotificationLetterhead letterhead) throws ObjectNotFoundException, ObjectExistsException, ValidationException;

	/**
	 * The class comment of NotificationContent says an update must carry its internal version, so
	 * pass a letterhead obtained from a lookup here rather than a newly built object.
	 */
	NotificationLetterhead update(NotificationLetterhead letterhead) throws ObjectNotFoundException, ObjectModifiedException, VersioningException;

	/**
	 * Returns a boolean and also declares ObjectNotFoundException, so callers must handle both a
	 * false result and the checked exception.
	 */
	boolean delete(NotificationLetterhead letterhead) throws ObjectNotFoundException;

	NotificationLetterhead activate(String name, Locale locale, String versionLabel) throws ObjectNotFoundException, ObjectModifiedException, VersioningException;
}

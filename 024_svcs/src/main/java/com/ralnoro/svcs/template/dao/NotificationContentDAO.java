package com.ralnoro.svcs.template.dao;

import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.versioning.client.VersioningException;
import com.ralnoro.svcs.template.client.NotificationContent;

import java.util.List;
import java.util.Locale;

/**
 * Interface for notification content.
 *
 * @param <T>
 *            The type of notification object.
 */
public interface NotificationContentDAO<T extends NotificationContent> {

	/**
	 * Persist a new notification object
	 *
	 * @param template
	 *            the notification object to persist
	 * @return the persisted notification object.
	 */
	T create(T template) throws ObjectNotFoundException, ObjectExistsException, ValidationException;

	/**
	 * Delete a notification object.
	 *
	 * @param template
	 *            the notification object to delete.
	 * @return true if successful.
	 */
	boolean delete(T template) throws ObjectNotFoundException;

	/**
	 * Find an object by its Id
	 *
	 * @param jcrId
	 *            the jcrId
	 * @return the notification object with that jcrId
	 * @throws ObjectNotFoundException
	 *             if there's no notification object with that jcrId
	 */
	T findById(String jcrId) throws ObjectNotFoundException;


	/**
	 * Find an object by its Id and version
	 *
	 * @param jcrId
	 *            the jcrId
	 * @param version
	 *            the version
	 * @return the notification object with that jcrId
	 * @throws ObjectNotFoundException
	 *             if there's no notification object with that jcrId
	 */
	T findById(String jcrId, String version) throws ObjectNotFoundException;

	/**
	 * Find list of notification objects in a given Locale.
	 *
	 * @return list of notification objects for the given Locale.
	 */
	List<T> findByLocale(final java.util.Locale locale) throws ObjectNotFoundException;

	/**
	 * Find an object by its name
	 *
	 * @param path
	 *            The path to the notification object
	 * @param name
	 *            The name of the notification object.
	 * @param locale
	 *            The locale of the notification object.
	 * @return the requested object
	 * @throws ObjectNotFoundException
	 *             if the object is not found.
	 */
	T findByName(String path, String name, Locale locale) throws ObjectNotFoundException;

	/**
	 * Find an object by its name and locale
	 *
	 * @param name
	 *            The name of the notification object.
	 * @param locale
	 *            The locale of the notification object.
	 * @param version
	 *            the notification object version.
	 * @return the requested object
	 * @throws ObjectNotFoundException
	 *             if the object is not found.
	 */
	T findByName(String name, Locale locale, String version) throws ObjectNotFoundException;

	/**
	 * Return all versions of templates by name
	 *
	 * @param name
	 *            The name of the notification object.
	 * @param locale
	 *            The locale of the notification object.
	 * @return The List of AllVersions of the specified name and locale.
	 * @throws ObjectNotFoundException
	 *             if object(s) not found.
	 */
	List<T> getAllVersions(String name, Locale locale) throws ObjectNotFoundException;

	/**
	 * Returns one locale per child folder of the root notification path. The JCR implementation
	 * returns null when that root is absent.
	 */
	List<Locale> getAvailableLocales() throws ObjectNotFoundException;

	/**
	 * Update a template within the repository
	 *
	 * @param template
	 *            The template to persist.
	 * @return the updated template.
	 * @throws ObjectModifiedException
	 *             Thrown if the object has changed since last retrieval from
	 *             the repository.
	 * @throws ObjectNotFoundException
	 *             if no object with the given id or name exists.
	 */
	T update(T template) throws ObjectNotFoundException, ObjectModifiedException, VersioningException;

	/**
	 * Activate a Version
	 *
	 * @param name
	 * 			The name of the version to be activated
	 * @param locale
	 * 			 The locale of the version to be activated
	 * @param version
	 * 			 The version to be activated, note the version onwards starts with 1 the jcr version always starts with 0
	 * @return
	 * @throws ObjectNotFoundException
	 * @throws ObjectModifiedException
	 * @throws VersioningException
	 */
	T activate(String name, Locale locale, String version) throws ObjectNotFoundException, ObjectModifiedException, VersioningException;
}

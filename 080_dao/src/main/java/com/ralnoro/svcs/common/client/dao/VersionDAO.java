package com.ralnoro.svcs.common.client.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.versioning.client.CheckoutStatus;
import com.ralnoro.svcs.content.versioning.client.Version;
import com.ralnoro.svcs.content.versioning.client.VersioningException;

import java.util.List;

public interface VersionDAO {

	/**
	 * Creates a new version of the object.
	 * 
	 * @param target
	 *            The content object to version
	 * @exception ObjectNotFoundException
	 *                Thrown if the target does not exist
	 */
	void version(final ObjectIdentity target)
			throws ObjectNotFoundException;

	/**
	 * Cancels the edit session of the current user for the referenced content
	 * object.
	 * 
	 * @param target
	 *            The content object in edit mode
	 * @exception ObjectNotFoundException
	 *                Thrown if the target content object does not exist
	 */
	void cancelCheckOut(final ObjectIdentity target)
			throws ObjectNotFoundException;

	/**
	 * Closes the edit session for the referenced content object that was
	 * checked out by the current user.
	 * 
	 * @param target
	 *            The content object in edit mode
	 * @param comment
	 *            The check-in comment
	 * @exception ObjectNotFoundException
	 *                Thrown if the target content object does not exist
	 * @exception VersioningException
	 */
	void checkIn(final ObjectIdentity target, String comment)
			throws ObjectNotFoundException, VersioningException;

	/**
	 * Starts the edit session for the referenced content object.
	 * 
	 * @param target
	 *            The content object to checkout
	 * @exception ObjectNotFoundException
	 *                Thrown if the target content object does not exist
	 * @exception VersioningException
	 */
	void checkOut(final ObjectIdentity target)
			throws ObjectNotFoundException, VersioningException;

	/**
	 * Gets all the versions of a version controlled content object.
	 * 
	 * @param target
	 *            The versioned content object
	 * @return The versions of the content object
	 * @exception VersioningException
	 */
	List<Version> getAllVersions(final ObjectIdentity target)
			throws VersioningException;

	/**
	 * Adds a label to a version of a content object so that it can be easily
	 * referenced. Use the removeVersionLabel method to remove the label again.
	 * 
	 * @param target
	 *            The versioned content object
	 * @param label
	 *            The label to add
	 * @param versionName
	 *            The name of the version to label
	 * @exception ObjectNotFoundException
	 * @exception VersioningException
	 */
	
	void addVersionLabel(ObjectIdentity target, String label,
			String versionName) throws ObjectNotFoundException,
			VersioningException;

	/**
	 * Gets the version specified by the given version name.
	 * 
	 * @param target
	 *            The versioned content object
	 * @param label
	 *            The name of the version
	 * @return The requested version
	 * @exception VersioningException
	 */
	Version getVersion(ObjectIdentity target, String label)
			throws VersioningException;

	/**
	 * Gets the version specified by the label parameter.
	 * 
	 * @param target
	 *            The versioned content object
	 * @param label
	 *            The label of the version
	 * @return The requested version
	 * @exception VersioningException
	 */
	Version getVersionByLabel(ObjectIdentity target, String label)
			throws VersioningException;

	

	/**
	 * Gets a list of all the labels associated with the content object. A label
	 * is an identifier assigned to a version.
	 * 
	 * @param target
	 *            The versioned content object
	 * @return The labels of the content object
	 * @exception VersioningException
	 */
	List<String> getVersionLabels(ObjectIdentity target) throws VersioningException;

	/**
	 * Removes a label from the content object.
	 * 
	 * @param target
	 *            The versioned content object
	 * @param versionLabel
	 *            The label to remove
	 * @exception ObjectNotFoundException
	 * @exception VersioningException
	 */
	void removeVersionLabel(ObjectIdentity target, String versionLabel)
			throws ObjectNotFoundException, VersioningException;


	/**
	 * Gets information about the current checkout status of a content object.
	 * 
	 * @param target
	 *            The versioned content object
	 * @return The checkout status of the content object
	 * @exception ObjectNotFoundException
	 * @exception VersioningException
	 */
	CheckoutStatus getCheckoutStatus(ObjectIdentity target)
			throws ObjectNotFoundException, VersioningException;
	
	/**
	 * Gets a list of the version names of all versions associated with a
	 * content object.
	 * 
	 * @param target
	 *            The versioned content object
	 * @return The version names of the content object
	 * @exception ObjectNotFoundException
	 * @exception VersioningException
	 */
	List<String> getVersionNames(ObjectIdentity target)
			throws ObjectNotFoundException, VersioningException;

	/**
	 * Retrieves a value indicating whether the object is versioned.
	 * 
	 * @param target
	 *            The identity of the object.
	 * @return A value indicating whether the object is versioned.
	 * @throws ObjectNotFoundException
	 *             Thrown if the target object does not exist.
	 */
	boolean isVersioned(ObjectIdentity target)
			throws ObjectNotFoundException;



}

/*
 * Declares the versioning operations that a content service hands on for its objects, each object
 * addressed by an ObjectIdentity. They cover versioning an object, checking it out, cancelling and
 * checking in, listing and fetching versions, and adding, removing and resolving version labels.
 */
package com.ralnoro.svcs.content.versioning.spi;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.versioning.client.CheckoutStatus;
import com.ralnoro.svcs.content.versioning.client.Version;
import com.ralnoro.svcs.content.versioning.client.VersioningException;

import java.util.List;

/**
 * The support service through which a content service serves versions of its objects; named in
 * the content services' ContentAlias declarations.
 */
public interface VersioningSupportService
{
	/**
	 * Declares only ObjectNotFoundException, unlike checkOut and checkIn, which can also throw
	 * VersioningException.
	 */
	void version(ObjectIdentity objectIdentity) throws ObjectNotFoundException;

	void checkOut(ObjectIdentity objectIdentity) throws ObjectNotFoundException, VersioningException;

	/**
	 * Like version, this declares only ObjectNotFoundException.
	 */
	void cancelCheckOut(ObjectIdentity objectIdentity) throws ObjectNotFoundException;

	void checkIn(ObjectIdentity objectIdentity, String checkinComment) throws ObjectNotFoundException, VersioningException;

	/**
	 * The list and lookup methods here declare only VersioningException and never
	 * ObjectNotFoundException.
	 */
	List<Version> getAllVersions(ObjectIdentity objectIdentity) throws VersioningException;

	/**
	 * The label attaches to the version named by versionName; removeVersionLabel needs only the
	 * label.
	 */
	void addVersionLabel(ObjectIdentity objectIdentity, String versionName, String versionLabel)
		throws ObjectNotFoundException, VersioningException;

	void removeVersionLabel(ObjectIdentity objectIdentity, String versionLabel) throws ObjectNotFoundException, VersioningException;

	List<String> getVersionLabels(ObjectIdentity objectIdentity) throws VersioningException;

	Version getVersion(ObjectIdentity objectIdentity, String versionName) throws VersioningException;

	/**
	 * Finds a version by its label, where getVersion finds it by name.
	 */
	Version getVersionByLabel(ObjectIdentity objectIdentity, String versionLabel) throws VersioningException;

	CheckoutStatus getCheckoutStatus(ObjectIdentity objectIdentity) throws ObjectNotFoundException, VersioningException;

	/**
	 * Declares only ObjectNotFoundException, like version.
	 */
	boolean isVersioned(ObjectIdentity objectIdentity) throws ObjectNotFoundException;
}

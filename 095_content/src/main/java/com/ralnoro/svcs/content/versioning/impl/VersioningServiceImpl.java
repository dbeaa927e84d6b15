/*
 * Validates versioning requests and routes each one to the support service registered for the
 * object's type. Every public method first checks its arguments with Spring Assert, which throws
 * IllegalArgumentException on failure. getService then turns the numeric object type in the
 * identity into an ObjectType through ObjectTypeService, looks up the VersioningSupportService
 * registered under that type's name, and the call is forwarded with the arguments unchanged. Both
 * collaborators are injected through setters and must be set before use. Failed lookups throw an
 * unchecked RuntimeException rather than one of the declared checked exceptions.
 */
package com.ralnoro.svcs.content.versioning.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.versioning.client.CheckoutStatus;
import com.ralnoro.svcs.content.versioning.client.Version;
import com.ralnoro.svcs.content.versioning.client.VersioningException;
import com.ralnoro.svcs.content.versioning.client.VersioningService;
import com.ralnoro.svcs.content.versioning.spi.VersioningSupportService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Publishable
@PreAuthorize("isAuthenticated()")
public class VersioningServiceImpl implements VersioningService {

	/**
	 * The discovered support services, looked up by object type name, such as the name an
	 * ObjectType reports.
	 */
	private DiscoveredServicesInterface<VersioningSupportService> services;
	/**
	 * Maps the numeric object type carried by an ObjectIdentity to its ObjectType and so to the
	 * name used for the service lookup.
	 */
	private ObjectTypeService typeService;
	
	/**
	 * Set the dicoverable services implementation
	 * 
	 * @param services the services to set
	 */
	@Autowired
	public void setServices(@Qualifier("versioningSupportServices") DiscoveredServicesInterface<VersioningSupportService> services) {
		this.services = services;
	}
	
	/**
	 * Set the object type service implementation
	 * 
	 * @param typeService the service to set
	 */
	@Autowired
	public void setObjectTypeService(ObjectTypeService typeService) {
		this.typeService = typeService;
	}
	
	/**
	 * Two lookups run in sequence: id to type, then type name to service. If the id maps to a type
	 * named "X", the service registered under "X" is returned. An unknown id fails with "Object
	 * Type not found: " plus the id, and a known type with no registered service fails with a
	 * message naming the type. Neither result is cached, so every call repeats both lookups.
	 */
	private VersioningSupportService getService(long objectType) {
		ObjectType type = typeService.getTypeById(objectType);
		if ( null == type ) {
			throw new RuntimeException("Object Type not found: " + objectType);
		}
		VersioningSupportService ret = services.getService((type.getName()));
		if (ret == null){
			throw new RuntimeException("Versioning service not found for Object Type: " + type.getName());
		}
		return ret;
	}
	
	@Override
	public void version(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		// The identity is checked before getService reads its object type; without the check a
		// null would fail there with NullPointerException instead of IllegalArgumentException.
		Assert.notNull(objectIdentity);
		getService(objectIdentity.getObjectType()).version(objectIdentity);
	}

	@Override
	public void checkOut(ObjectIdentity objectIdentity) throws ObjectNotFoundException, VersioningException {
		Assert.notNull(objectIdentity);
		getService(objectIdentity.getObjectType()).checkOut(objectIdentity);
	}

	@Override
	public void cancelCheckOut(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		Assert.notNull(objectIdentity);
		getService(objectIdentity.getObjectType()).cancelCheckOut(objectIdentity);
	}

	@Override
	public void checkIn(ObjectIdentity objectIdentity, String checkinComment) throws ObjectNotFoundException, VersioningException {
		Assert.notNull(objectIdentity);
		// The check-in comment is not validated, so null or empty comments pass through.
		getService(objectIdentity.getObjectType()).checkIn(objectIdentity, checkinComment);
	}

	@Override
	public List<Version> getAllVersions(ObjectIdentity objectIdentity) throws VersioningException {
		Assert.notNull(objectIdentity);
		return getService(objectIdentity.getObjectType()).getAllVersions(objectIdentity);
	}

	@Override
	public void addVersionLabel(ObjectIdentity objectIdentity, String versionName, String versionLabel)
			throws ObjectNotFoundException, VersioningException {
		Assert.notNull(objectIdentity);
		Assert.notNull(versionName);
		// hasText also rejects empty and whitespace-only names: "v1" passes, while "" or "  "
		// throws IllegalArgumentException before any lookup runs.
		Assert.hasText(versionName);
		Assert.notNull(versionLabel);
		Assert.hasText(versionLabel);
		getService(objectIdentity.getObjectType()).addVersionLabel(objectIdentity, versionName, versionLabel);
	}

	@Override
	public void removeVersionLabel(ObjectIdentity objectIdentity, String versionLabel) throws ObjectNotFoundException,
			VersioningException {
		Assert.notNull(objectIdentity);
		Assert.notNull(versionLabel);
		// Only the label is required here; removal needs no version name.
		Assert.hasText(versionLabel);
		getService(objectIdentity.getObjectType()).removeVersionLabel(objectIdentity, versionLabel);
	}

	@Override
	public List<String> getVersionLabels(ObjectIdentity objectIdentity) throws VersioningException {
		Assert.notNull(objectIdentity);
		// Reading labels needs only a non-null identity; an empty result is whatever the support
		// service returns.
		return getService(objectIdentity.getObjectType()).getVersionLabels(objectIdentity);
	}

	@Override
	public Version getVersion(ObjectIdentity objectIdentity, String versionName) throws VersioningException {
		Assert.notNull(objectIdentity);
		// Only hasText is applied here, and it also throws for null, so a null name is still
		// rejected.
		Assert.hasText(versionName);
		return getService(objectIdentity.getObjectType()).getVersion(objectIdentity, versionName);
	}

	@Override
	public Version getVersionByLabel(ObjectIdentity objectIdentity, String versionLabel) throws VersioningException {
		Assert.notNull(objectIdentity);
		// A label made only of spaces is rejected before the type lookup runs.
		Assert.hasText(versionLabel);
		return getService(objectIdentity.getObjectType()).getVersionByLabel(objectIdentity, versionLabel);
	}

	@Override
	public CheckoutStatus getCheckoutStatus(ObjectIdentity objectIdentity) throws ObjectNotFoundException, VersioningException {
		Assert.notNull(objectIdentity);
		return getService(objectIdentity.getObjectType()).getCheckoutStatus(objectIdentity);
	}

	@Override
	public boolean isVersioned(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		Assert.notNull(objectIdentity);
		// A type with no registered service throws RuntimeException here rather than returning
		// false.
		return getService(objectIdentity.getObjectType()).isVersioned(objectIdentity);
	}

}

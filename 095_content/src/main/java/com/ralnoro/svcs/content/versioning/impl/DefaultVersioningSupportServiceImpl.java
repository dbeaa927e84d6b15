/*
 * Implements versioning support for content of type "jcrVersionFile" by forwarding each
 * VersioningSupportService operation unchanged to the VersionDAO bean qualified "jcrVersionDao".
 * It is one of the VersioningSupportService implementations that VersioningServiceImpl can pick by
 * object type name. No argument checks happen here: callers that go through VersioningServiceImpl
 * have already passed its assertions, while direct callers hand their raw arguments to the DAO.
 * The only state is the injected DAO, which must be set before any call.
 */
package com.ralnoro.svcs.content.versioning.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.common.client.dao.VersionDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.versioning.client.CheckoutStatus;
import com.ralnoro.svcs.content.versioning.client.Version;
import com.ralnoro.svcs.content.versioning.client.VersioningException;
import com.ralnoro.svcs.content.versioning.spi.VersioningSupportService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Content (objectTypes= "jcrVersionFile")
@Publishable
@PreAuthorize("isAuthenticated()")
public class DefaultVersioningSupportServiceImpl implements VersioningSupportService {

	// Injected through setDAO; a call made before injection throws NullPointerException.
	private VersionDAO dao;
	
	/**
	 * @param dao the data access object to set
	 */
	@Autowired
	public void setDAO(@Qualifier("jcrVersionDao") VersionDAO dao) {
		this.dao = dao;
	}
	
	@Override
	public void version(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		// Creates a version of the identified object in the DAO; an unknown object surfaces as
		// ObjectNotFoundException from the DAO.
		dao.version(objectIdentity);		
	}

	@Override
	public void checkOut(ObjectIdentity objectIdentity) throws ObjectNotFoundException, VersioningException {
		// Check-out, cancel and check-in form the edit cycle; any rule on their order, such as
		// checking in only after a check-out, is enforced by the DAO, not here.
		dao.checkOut(objectIdentity);
	}

	@Override
	public void cancelCheckOut(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		dao.cancelCheckOut(objectIdentity);		
	}

	@Override
	public void checkIn(ObjectIdentity objectIdentity, String checkinComment) throws ObjectNotFoundException, VersioningException {
		// The check-in comment goes through untouched, including null or empty values.
		dao.checkIn(objectIdentity, checkinComment);		
	}

	@Override
	public List<Version> getAllVersions(ObjectIdentity objectIdentity) throws VersioningException {
		return dao.getAllVersions(objectIdentity);
	}

	@Override
	public void addVersionLabel(ObjectIdentity objectIdentity, String versionName, String versionLabel)
			throws ObjectNotFoundException, VersioningException {
		// The version name and label are not checked here; VersioningServiceImpl requires both to
		// have text before it calls this.
		dao.addVersionLabel(objectIdentity, versionName, versionLabel);		
	}

	@Override
	public void removeVersionLabel(ObjectIdentity objectIdentity, String versionLabel) throws ObjectNotFoundException,
			VersioningException {
		dao.removeVersionLabel(objectIdentity, versionLabel);		
	}

	@Override
	public List<String> getVersionLabels(ObjectIdentity objectIdentity) throws VersioningException {
		return dao.getVersionLabels(objectIdentity);
	}

	@Override
	public Version getVersion(ObjectIdentity objectIdentity, String versionName) throws VersioningException {
		return dao.getVersion(objectIdentity, versionName);
	}

	@Override
	public Version getVersionByLabel(ObjectIdentity objectIdentity, String versionLabel) throws VersioningException {
		return dao.getVersionByLabel(objectIdentity, versionLabel);
	}

	@Override
	public CheckoutStatus getCheckoutStatus(ObjectIdentity objectIdentity) throws ObjectNotFoundException, VersioningException {
		// The status comes straight from the DAO with no caching, so each call reflects the
		// repository as it is at that moment.
		return dao.getCheckoutStatus(objectIdentity);
	}

	@Override
	public boolean isVersioned(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		return dao.isVersioned(objectIdentity);
	}

}

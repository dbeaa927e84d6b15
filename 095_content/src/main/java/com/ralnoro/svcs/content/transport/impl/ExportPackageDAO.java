/*
 * Declares the persistence operations for export packages on top of the generic ContentNodeDAO:
 * creating packages and their logs, reading and writing raw content inside a package, and
 * converting a package to and from a zip.
 */
package com.ralnoro.svcs.content.transport.impl;

import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportPackageLogResponse;

import java.io.File;
import java.util.Locale;

public interface ExportPackageDAO extends ContentNodeDAO<ExportPackage> {

	void setContent(ObjectIdentity identity, String folder, String name,
			byte[] content) throws ObjectNotFoundException;

	ExportPackage create(ExportPackage exportPackage) throws ObjectNotFoundException, ObjectExistsException,
	ValidationException;
	
	byte[] getContent(ObjectIdentity identity, String folder, String name)
			throws ObjectNotFoundException;

	/**
	 * Returns the identity of a separate zip object rather than the bytes; the streaming service
	 * reads that object's jcr:content to serve the download.
	 */
	ObjectIdentity makeZip(ObjectIdentity id) throws ObjectNotFoundException;
	
	/**
	 * The streaming service deletes the file once this returns, so an implementation must finish
	 * reading it before returning.
	 */
	ExportPackage importZip(ObjectIdentity id, File file) throws ObjectNotFoundException;

	ExportPackageLogResponse createLog(ExportPackage exportPackage, Locale locale, String description, String applicationName)
			throws ObjectNotFoundException, ObjectExistsException,
			ObjectModifiedException;

}

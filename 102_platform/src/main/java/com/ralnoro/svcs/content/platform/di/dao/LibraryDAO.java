/*
 * Data access contract for Library content nodes. It adds to ContentNodeDAO a libname generator
 * that can throw MissingCredentialException and a lookup of one library by path and name.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.content.platform.di.client.Library;
import com.ralnoro.svcs.content.platform.di.client.MissingCredentialException;

public interface LibraryDAO extends ContentNodeDAO<Library> {

	String generateLibname(Library libraryDescriptor, String libraryType,
			String libraryId, boolean generateNew, boolean forceNew, boolean displayDialog)
			throws MissingCredentialException;

	Library getLibraryByName(String path, String name);

}

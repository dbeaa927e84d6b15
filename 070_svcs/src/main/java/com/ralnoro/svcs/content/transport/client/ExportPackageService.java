package com.ralnoro.svcs.content.transport.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import java.util.Locale;

/**
 * The export packages of the content repository.
 */
public interface ExportPackageService
{
	ExportPackage create(ExportPackage exportPackage, Folder parent) throws ValidationException, ObjectExistsException,
		ObjectNotFoundException;

	/** Makes a content log for an operation on the package and records it in the package. */
	ExportPackageLogResponse createLog(ExportPackage exportPackage, Locale locale, String name, String application)
		throws ObjectNotFoundException, ObjectExistsException, ObjectModifiedException;

	ExportPackage update(ExportPackage exportPackage) throws ObjectNotFoundException, ObjectModifiedException;

	ExportPackage getPackageById(ObjectIdentity identity);
}

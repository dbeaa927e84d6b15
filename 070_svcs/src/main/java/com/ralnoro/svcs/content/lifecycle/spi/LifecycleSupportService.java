/*
 * Declares, per object type, which of the OperationName operations a service supports, and one
 * method each for delete, rename, move and copy on an object known by its identity. Delete, rename
 * and move report with a boolean, while copy returns a descriptor of the new object.
 */
package com.ralnoro.svcs.content.lifecycle.spi;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;

import java.util.List;

/**
 * The lifecycle operations (delete, rename, move, copy) of the object types a content service
 * supports.
 */
public interface LifecycleSupportService
{
	List<OperationName> getSupportedOperations(long objectType) throws ObjectNotFoundException;

	boolean deleteObject(ObjectIdentity objectIdentity) throws ObjectNotFoundException;

	/**
	 * The one method here that declares ValidationException, for a new name that is refused.
	 */
	boolean renameObject(ObjectIdentity objectIdentity, String newName)
			throws ObjectNotFoundException, ObjectExistsException, ValidationException;

	boolean moveObject(ObjectIdentity objectIdentity, Folder destination)
			throws ObjectNotFoundException, ObjectExistsException;

	ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity, Folder destination)
			throws ObjectNotFoundException, ObjectExistsException;
}

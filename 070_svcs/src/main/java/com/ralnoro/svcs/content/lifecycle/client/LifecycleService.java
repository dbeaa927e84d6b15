/*
 * Declares lifecycle calls keyed by ObjectIdentity. A single object can be copied, deleted, moved
 * or renamed, and these calls return a descriptor or a boolean. Per-type queries give the
 * supported OperationName values, and copies driven by a CopyOperation return a CopyDescriptor.
 */
package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import java.util.List;

/**
 * The lifecycle operations on content objects of any type: copy, delete, move, rename, and the copy of objects into a target.
 */
public interface LifecycleService
{
	/**
	 * This form copies into a Folder and returns a ContentObjectDescriptor, while the overload
	 * with a CopyOperation targets an identity and returns a CopyDescriptor.
	 */
	ContentObjectDescriptor copyObject(ObjectIdentity id, Folder folder) throws ObjectNotFoundException, ObjectExistsException;

	/**
	 * This is the only method here that declares ContainerNotEmptyException.
	 */
	boolean deleteObject(ObjectIdentity id) throws ObjectNotFoundException, ContainerNotEmptyException;

	boolean moveObject(ObjectIdentity id, Folder destination) throws ObjectNotFoundException, ObjectExistsException;

	/**
	 * This is the only method here that declares ValidationException.
	 */
	boolean renameObject(ObjectIdentity id, String newName) throws ObjectNotFoundException, ObjectExistsException, ValidationException;

	/**
	 * Declares ObjectNotFoundException for a type, while isSupportedOperation takes the same type
	 * and declares none.
	 */
	List<OperationName> getSupportedOperations(long objectType) throws ObjectNotFoundException;

	boolean isSupportedOperation(OperationName operation, long objectType);

	CopyDescriptor copyObject(ObjectIdentity sourceIdentity, ObjectIdentity targetIdentity, CopyOperation operation) throws ObjectNotFoundException, ContentException;

	/**
	 * Copies many sources into one target under a single CopyOperation, whose abortOnFailure flag
	 * tells whether the copy ends at the first object that fails.
	 */
	CopyDescriptor copyObjects(List<ObjectIdentity> sourceIdentities, ObjectIdentity targetIdentity, CopyOperation operation) throws ObjectNotFoundException, ContentException;
}

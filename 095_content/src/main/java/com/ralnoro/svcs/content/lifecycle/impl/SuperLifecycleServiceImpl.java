/*
 * Routes lifecycle operations on content objects (delete, move, rename, copy and the
 * supported-operation queries) to a per-type LifecycleSupportService. The service is found by
 * looking up the type id in ObjectTypeService and then the support service registered under that
 * type's name. Copying is split in two. Identities whose type the ContentOperationManager accepts
 * go through CopyOperationProcessor as one batch. The rest are copied one at a time by their
 * support service into a target folder, and the results are merged into the same CopyDescriptor.
 * Spring injects all collaborators through the setters.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.FolderTypeUtil;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.CopyDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.LifecycleService;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Default LifecycleService
 */
@Service
@Publishable
@PreAuthorize("isAuthenticated()")
public class SuperLifecycleServiceImpl implements LifecycleService {

	private static final Logger log = Logger.getLogger(SuperLifecycleServiceImpl.class);

	/**
	 * Support services are keyed by object type name, not by type id, so getService resolves the
	 * name first.
	 */
	private DiscoveredServicesInterface<LifecycleSupportService> services;
	private ObjectTypeService objectTypeService;
	private FolderService folderService;
	private ContentOperationManager operationManager;
	private CopyOperationProcessor copyOperationProcessor;

	@Autowired
	public void setContentOperationManager(ContentOperationManager operationManager) {
		this.operationManager = operationManager;
	}

	@Autowired
	public void setCopyOperationProcessor(CopyOperationProcessor copyOperationProcessor) {
		this.copyOperationProcessor = copyOperationProcessor;
	}

	@Autowired
	public void setFolderService(@Qualifier("folderContentService") FolderService folderService) {
		this.folderService = folderService;
	}

	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService) {
		this.objectTypeService = objectTypeService;
	}

	@Autowired
	public void setServices(@Qualifier("lifecycleSupportServices") DiscoveredServicesInterface<LifecycleSupportService> services) {
		this.services = services;
	}

	/**
	 * Throws ObjectNotFoundException in three cases: the type id is unknown, the type is not
	 * marked lifecyclable, or no support service is registered under its name; only the first two
	 * carry a message.
	 */
	private LifecycleSupportService getService(long objectType) throws ObjectNotFoundException {
		ObjectType type = getObjectType(objectType);

		if (!type.isLifecyclable()) {
			throw new ObjectNotFoundException("Object type doesn't support lifecycle operations: " + type.getName(), type.getName());
		}

		LifecycleSupportService service = services.getService(type.getName());
		if (null == service) {
			throw new ObjectNotFoundException();
		}

		return service;
	}

	private ObjectType getObjectType(long objectType) throws ObjectNotFoundException {
		ObjectType ret = objectTypeService.getTypeById(objectType);
		if (ret == null) {
			log.debug("Exception getting object type name for id: " + objectType);
			throw new ObjectNotFoundException("No object type found for id: " + objectType, new Long(objectType).toString());
		}
		return ret;
	}

	@Override
	@Deprecated
	public ContentObjectDescriptor copyObject(ObjectIdentity id, Folder folder) throws ObjectNotFoundException, ObjectExistsException {
		Assert.notNull(id);
		Assert.notNull(folder);

		try {
			// Turns the folder into an identity and delegates to the batch copy with a default
			// CopyOperation; the resulting descriptor is not passed back, and this method returns
			// null.
			ObjectIdentity targetIdentity = ObjectIdentityUtils.createObjectIdentity(folder);
			copyObject(id, targetIdentity, new CopyOperation());
			return null;
		} catch (ObjectNotFoundException e) {
			throw e;
		} catch (ContentException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean deleteObject(ObjectIdentity id) throws ObjectNotFoundException, ContainerNotEmptyException {
		Assert.notNull(id);

		// The type lookup runs before delegation, so an unknown or non-lifecyclable type fails
		// before the support service sees the id.
		return getService(id.getObjectType()).deleteObject(id);
	}

	@Override
	public boolean moveObject(ObjectIdentity id, Folder destination) throws ObjectNotFoundException, ObjectExistsException {
		Assert.notNull(id);

		return getService(id.getObjectType()).moveObject(id, destination);
	}

	@Override
	public boolean renameObject(ObjectIdentity id, String newName) throws ObjectNotFoundException, ObjectExistsException, ValidationException {
		Assert.notNull(id);

		return getService(id.getObjectType()).renameObject(id, newName);
	}

	@Override
	public List<OperationName> getSupportedOperations(long objectType) throws ObjectNotFoundException {
		return getService(objectType).getSupportedOperations(objectType);
	}

	/**
	 * boolean method to find out if a OperationName is included in supported list found by
	 * getSupportedOperations(); false if the operations could not be found for the specified
	 * object type
	 */
	@Override
	public boolean isSupportedOperation(OperationName operation, long objectType) {
		try {
			// A null list and any ObjectNotFoundException from the type or service lookup both
			// produce false.
			List<OperationName> operations = getSupportedOperations(objectType);
			if (operations != null) {
				if (operations.contains(operation)) {
					return true;
				}
			}
			return false;
		} catch (ObjectNotFoundException e) {
			if (log.isTraceEnabled()) {
				log.trace("The operation " + operation.toString() + " is not supported for the type " + objectType);
			}
			return false;
		}
	}

	@Override
	public CopyDescriptor copyObject(ObjectIdentity sourceIdentity, ObjectIdentity targetIdentity, CopyOperation operation)
			throws ObjectNotFoundException, ContentException {
		Assert.notNull(sourceIdentity);

		return copyObjects(Arrays.asList(sourceIdentity), targetIdentity, operation);
	}

	@Override
	public CopyDescriptor copyObjects(List<ObjectIdentity> sourceIdentities, ObjectIdentity targetIdentity, CopyOperation operation)
			throws ObjectNotFoundException, ContentException {
		Assert.notNull(sourceIdentities);
		Assert.notNull(targetIdentity);

		List<ObjectIdentity> lifecycleIdentities = null;
		// copyIdentities starts as a copy of every source and loses each identity the operation
		// manager rejects, so the two lists split the input; e.g. with sources [A, B], where only
		// A's type is accepted, [A] goes to the processor and [B] to B's support service.
		List<ObjectIdentity> copyIdentities = new ArrayList<ObjectIdentity>(sourceIdentities);
		for (ObjectIdentity identity : sourceIdentities) {
			if (!operationManager.isCopySupported(identity.getObjectType())) {
				if (lifecycleIdentities == null) {
					lifecycleIdentities = new ArrayList<ObjectIdentity>();
				}
				lifecycleIdentities.add(identity);
				copyIdentities.remove(identity);
			}
		}

		// Starts as an empty descriptor so the lifecycle copies have a descriptor to join when
		// every source is rejected; otherwise the processor's result replaces it.
		CopyDescriptor descriptor = new CopyDescriptor();
		if (!copyIdentities.isEmpty()) {
			descriptor = copyOperationProcessor.copy(copyIdentities, targetIdentity, operation);
		}
		// Lifecycle copies run only when the target's type is a folder type; for any other target
		// the rejected identities are not copied and add no nodes.
		if (lifecycleIdentities != null && FolderTypeUtil.isFolderType(targetIdentity.getObjectType())) {
			Folder targetFolder = folderService.getFolderById(targetIdentity);
			if (targetFolder == null) {
				// The message and value report the target's type id, not its object id.
				throw new ObjectNotFoundException("Target folder not found: " + targetIdentity.getObjectType(), Long.toString(targetIdentity
						.getObjectType()));
			}

			for (ObjectIdentity identity : lifecycleIdentities) {
				// An exception from any lookup or copy propagates out, and the descriptor built so
				// far is not returned.
				ContentObjectDescriptor cod = getService(identity.getObjectType()).copyObject(identity, targetFolder);
				if (cod != null) {
					ContentComponent comp = cod.getContentObject();
					if (comp != null) {
						CopyNode node = new CopyNode();
						// The target id is taken from the new copy before the component's own id
						// is overwritten with the source id, so the node records both; the
						// component object itself is changed in place.
						node.setTargetId(comp.getId());
						// Not sure if this is what we should do
						comp.setId(identity.getId());
						node.setContentObject(comp);
						// Only ContentNode components carry a path; for other components the
						// target path stays unset.
						if (comp instanceof ContentNode) {
							node.setTargetPath(((ContentNode) comp).getPath());
						}
						descriptor.addCopyNode(node);
					}
				}
			}
		}
		return descriptor;
	}
}

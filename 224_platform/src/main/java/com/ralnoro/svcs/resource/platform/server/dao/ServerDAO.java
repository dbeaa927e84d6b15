/*
 * Contract that each server-type DAO implements, so a shared caller can build, create, update,
 * delete and resolve references for any server resource type. Implementations receive the machine
 * service and the main DAO through the two setters.
 */
package com.ralnoro.svcs.resource.platform.server.dao;

import com.ralnoro.framework.annotation.services.ContentInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.machine.client.MachineService;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

@ContentInterface
public interface ServerDAO <T extends SoftwareResourceBase> {

	/**
	 * In the shown implementations, doDescriptor false also fills references through populateRefs,
	 * while true skips those lookups.
	 */
	public T makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor);

	public T update(T resource, MetadataInterface metadata)
			throws ObjectModifiedException;

	public T create(T contentObject, UserContextInterface user)
			throws ValidationException;

	public void delete(ObjectIdentity identity) throws ObjectNotFoundException;

	public void setMachineService(MachineService machineService);

	public void setMainDao(ServerMainOMRDAO mainDao);
	
	public void populateRefs (T resource, MetadataInterface mi);
	
	public T getDefault();
}

package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.util.List;

/**
 * This class represents the SAS Server Service
 */
public interface ServerService {

	/**
	 * Returns a fully populated <code>SoftwareResourceBase</code> by Id.
	 * 
	 * @param objId -
	 *            the id of the server object
	 * @return a fully populated <code>SoftwareResourceBase</code> object
	 */
	public SoftwareResourceBase getServerById(ObjectIdentity objId);

	/**
	 * Returns a descriptor <code>SoftwareResourceBase</code> by id.
	 * 
	 * @param objId -
	 *            the id of the server object
	 * @return a descriptor <code>SoftwareResourceBase</code> object
	 */
	public SoftwareResourceBase getServerDescriptor(ObjectIdentity objId);

	/**
	 * Returns a list of fully populated logical servers
	 * 
	 * @return list of logical servers
	 */
	public List<LogicalServer> getLogicalServers();

	public List<LogicalServer> getLogicalServersFull();

	/**
	 * Returns the default resource for a resource type
	 * 
	 * @param typeCode -
	 *            the resource type
	 * @return the default resource
	 */
	public SoftwareResourceBase getDefault(long typeCode);

	public List<ServerContext> getServerContexts();

	public List<ServerContext> getServerContextsFull();

	/**
	 * Elements are typed as SasServer, so callers must check the runtime subclass to reach
	 * type-specific settings.
	 */
	public List<SasServer> getServerComponents();

	public List<SasServer> getServerComponentsFull();

	/**
	 * Returns a server context descriptor by id.
	 * 
	 * @param objectId -
	 *            the id of the object
	 * @return a server context
	 */
	public ServerContext getServerContextDescriptor(ObjectIdentity objectId);

	/**
	 * Declares separate checked failures for a missing object and for one modified elsewhere, so
	 * callers can handle each case differently.
	 */
	public SoftwareResourceBase updateSoftwareResourceBase(
			SoftwareResourceBase rba) 
			throws ObjectNotFoundException, ObjectModifiedException;

	/**
	 * Declares only ValidationException as a checked failure.
	 */
	public SoftwareResourceBase createSoftwareResourceBase(
			SoftwareResourceBase rba) 
			throws ValidationException;

	/**
	 * Declares ObjectNotFoundException for an id that matches no object.
	 */
	public void deleteSoftwareResourceBase(ObjectIdentity id)
		throws ObjectNotFoundException;
}

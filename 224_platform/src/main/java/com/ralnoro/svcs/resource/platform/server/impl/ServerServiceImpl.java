/*
 * Service facade for server content objects of the listed types; the class-level PreAuthorize
 * applies isAuthenticated() to its public methods. Reads, deletes and renames are passed to
 * ServerMainOMRDAO, while create, update, copy and move throw UnsupportedOperationException. The
 * two autowired setters may run in either order, and the machine service is handed to the DAO by
 * whichever of them runs second. For lifecycle operations only delete and rename are offered.
 */
package com.ralnoro.svcs.resource.platform.server.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.resource.platform.machine.client.MachineService;
import com.ralnoro.svcs.resource.platform.server.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;
import com.ralnoro.svcs.resource.platform.server.client.ServerContext;
import com.ralnoro.svcs.resource.platform.server.client.ServerService;
import com.ralnoro.svcs.resource.platform.server.dao.ServerMainOMRDAO;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Publishable
@Content(objectTypes = { "ApplicationServer",
		"LogicalServer.PooledWorkspace",
		"LogicalServer.StoredProcess",
		"LogicalServer.Workspace",
		"Spawner.IOM",
		"Server.PooledWorkspace",
		"Server.StoredProcess",
		"Server.Workspace", "LogicalServer.OLAP",
		"Server.OLAP", "LogicalServer.Metadata",
		"Server.Metadata", "LogicalServer.Connect",
		"Server.Connect",
		"LogicalServer.TableServer",
		"Server.TableServer",
		"Spawner.Connect",
		"HttpServer",
		"Server.Share",
		"Server.SasInProcess",
		"LogicalServer.OperatingSystem",
		"LogicalServer.JavaBatch",
		"LogicalServer.DataStepBatch",
		"Server.OperatingSystem",
		"Server.JavaBatch",
		"Server.DataStepBatch",
		"Server.Oracle",
		"LogicalServer.Grid",
		"Server.Grid",
		"Server.GridMonitor",
		"LogicalServer.Federation",
		"Server.Federation",
		"LogicalServer.Framework",
		"Server.Framework",
		"Server",
		"LogicalServer",
		"Server.MQPolling",
		"Server.SPDS"
		})
@Service
@PreAuthorize("isAuthenticated()")
public class ServerServiceImpl implements ServerService, LifecycleSupportService {

	// Both fields stay null until Spring calls the setters; every service method assumes the DAO
	// has been injected.
	ServerMainOMRDAO dao = null;
	MachineService machineService = null;

	@Autowired
	public void setMachineService(MachineService machineService) {
		this.machineService = machineService;

		// If the DAO is already set, it gets the machine service now; otherwise setDao passes it
		// on later.
		if (dao != null) {
			dao.setMachineService(machineService);
		}
	}

	@Autowired
	public void setDao(ServerMainOMRDAO dao) {
		this.dao = dao;

		// Covers the other order, in which the machine service was injected before the DAO.
		if (machineService != null) {
			dao.setMachineService(machineService);
		}
	}

	public SoftwareResourceBase getDefault(long type) {
		return dao.getDefault(type);
	}

	public SoftwareResourceBase getServerById(ObjectIdentity identifier) {

		// Assert.notNull throws IllegalArgumentException for a null identity before the DAO is
		// reached.
		Assert.notNull(identifier);

		return dao.getServerByIdentity(identifier);
	}

	public List<LogicalServer> getLogicalServers() {
		return dao.getLogicalServers();
	}

	public List<LogicalServer> getLogicalServersFull() {
		return dao.getLogicalServersFull();
	}

	public List<ServerContext> getServerContexts() {
		return dao.getServerContexts();
	}

	public List<ServerContext> getServerContextsFull() {
		return dao.getServerContextsFull();
	}

	public void deleteSoftwareResourceBase(ObjectIdentity identity)
			throws ObjectNotFoundException {
		Assert.notNull(identity);

		dao.delete(identity);
	}

	public SoftwareResourceBase updateSoftwareResourceBase(
			SoftwareResourceBase server) throws ObjectNotFoundException,
			ObjectModifiedException {
		// Updating always fails here, whatever the argument.
		throw new UnsupportedOperationException(
				"Updating servers is not supported.");
	}

	public SoftwareResourceBase createSoftwareResourceBase(
			SoftwareResourceBase server) throws ValidationException {
		throw new UnsupportedOperationException(
				"Creating servers is not supported.");
	}

	@Override
	public SoftwareResourceBase getServerDescriptor(
			ObjectIdentity objectIdentity) {
		Assert.notNull(objectIdentity);
		
		return dao.getServerDescriptor(objectIdentity);
	}

	public ServerContext getServerContextDescriptor(ObjectIdentity objectIdentity) {
		Assert.notNull(objectIdentity);

		// The cast assumes the descriptor for this identity is a ServerContext; any other server
		// type ends in a ClassCastException.
		return (ServerContext) dao.getServerDescriptor(objectIdentity);
	}

	public String exportObject(ObjectIdentity objectIdentity)
			throws ObjectNotFoundException {
		return null;
	}

	public ObjectIdentity importObject(String contents)
			throws ObjectExistsException {
		return null;
	}

	public ObjectIdentity importObjectToFolder(Folder target, String contents)
			throws ObjectExistsException {
		return null;
	}

	public List<SasServer> getServerComponents() {
		return dao.getServerComponents();
	}

	public List<SasServer> getServerComponentsFull() {
		return dao.getServerComponentsFull();
	}

	public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity,
			Folder destination) throws ObjectNotFoundException,
			ObjectExistsException {
		throw new UnsupportedOperationException("NOT YET IMPLEMENTED: copy");
	}

	// Unlike deleteSoftwareResourceBase, there is no null check here; true comes back whenever
	// dao.delete returns, and any exception it throws is passed on instead of giving false.
	public boolean deleteObject(ObjectIdentity objectIdentity)
			throws ObjectNotFoundException {
		dao.delete(objectIdentity);
		return true;
	}

	public boolean moveObject(ObjectIdentity objectIdentity, Folder destination)
			throws ObjectNotFoundException, ObjectExistsException {
		throw new UnsupportedOperationException("Move is not applicable to server types.");
	}

	public boolean renameObject(ObjectIdentity objectIdentity, String newName)
			throws ObjectNotFoundException, ObjectExistsException,
			ValidationException {
		// Returns true once the DAO rename finishes; not-found, exists and validation failures
		// come to the caller as exceptions.
		dao.rename(objectIdentity, newName);
		return true;
	}

	// objectType is ignored: every type gets the same fixed-size list holding DELETE and RENAME.
	public List<OperationName> getSupportedOperations(long objectType)
			throws ObjectNotFoundException {
		// what we can do at the object type level.
		return Arrays.asList(new OperationName[] {OperationName.DELETE, OperationName.RENAME});
	}

}

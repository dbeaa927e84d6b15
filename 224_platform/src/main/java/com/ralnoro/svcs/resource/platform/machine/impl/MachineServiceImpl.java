/*
 * Serves machine lookups for the "Machine" content type and hands every read to MachineOMRDAO.
 * Descriptor lookups return a Machine flagged as a descriptor with no server references. Full
 * lookups have the DAO fill in the SasServers and ServerComponents deployed on the machine. The
 * server service reaches the DAO from whichever of the two setters runs second, so the injection
 * order does not matter.
 */
package com.ralnoro.svcs.resource.platform.machine.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.resource.platform.machine.client.Machine;
import com.ralnoro.svcs.resource.platform.machine.client.MachineService;
import com.ralnoro.svcs.resource.platform.server.client.ServerService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Publishable
@Content(objectTypes = { "Machine" })
@Service
public class MachineServiceImpl implements MachineService
{

	MachineOMRDAO dao = null;
	ServerService serverService;

	@Autowired
	/**
	 * Set the Server service so the machine can access its servers.
	 */
	public void setServerService(ServerService serverService)
	{
		// The service is copied into the DAO only if the DAO has already been injected; otherwise
		// setDao copies it when it runs.
		this.serverService = serverService;
		if (dao != null)
			dao.setServerService(serverService);

	}

	@Autowired
	public void setDao(MachineOMRDAO dao)
	{
		this.dao = dao;
		// This mirrors the check in setServerService, so the DAO gets the server service whether
		// this setter runs first or second.
		if (serverService != null)
			dao.setServerService(this.serverService);

	}

	public Machine createMachine(Machine machine) throws ObjectExistsException
	{
		return null;
	}

	public void deleteMachine(ObjectIdentity objectIdentity)
			throws ObjectNotFoundException
	{

	}

	public List<Machine> getMachines()
	{
		// These are descriptors only, so their server lists are not filled.
		return dao.getMachines();
	}

	/**
	 * Returns a hydrated Machine
	 * 
	 * @param objectIdentity
	 *            The identity of the Machine
	 */
	public Machine getMachineById(ObjectIdentity objectIdentity)
	{
		// A null identity fails here with IllegalArgumentException before any repository call.
		Assert.notNull(objectIdentity);
		// Passing false makes the DAO resolve every deployed component into both a SasServer and a
		// ServerComponent.
		return dao.findById(objectIdentity, false);
	}

	/**
	 * Returns a Machine descriptor
	 * 
	 * @param objectIdentity
	 *            The identity of the Machine
	 */
	@Override
	public Machine getMachineDescriptorById(ObjectIdentity objectIdentity)
	{
		Assert.notNull(objectIdentity);
		// Passing true skips populateRefs, so the machine's reference lists are left as the
		// mapping produced them.
		return dao.findById(objectIdentity, true);
	}

	public Machine updateMachine(Machine machine)
	{
		return null;
	}

}

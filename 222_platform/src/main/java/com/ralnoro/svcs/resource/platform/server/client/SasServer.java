/*
 * Concrete server resource holding references to machines, a child list of connections and a list
 * of service type strings; SasConnectServer builds on it and adds its own references.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.ChildReferenceList;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.resource.platform.machine.client.Machine;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SasServer extends SoftwareResourceBase implements Serializable {
	private static final long serialVersionUID = 1;

	
	//== ATTRIBUTES ========

	protected ReferenceList<Machine> machines;
	/**
	 * Uses ChildReferenceList, unlike the plain ReferenceList fields elsewhere in these classes.
	 */
	protected ChildReferenceList<Connection> connections;
	protected List<String> serviceTypes;
	
	//== CONSTRUCTORS ========
	
	public SasServer(){
		super();		
		// Only machines is created here; connections stays null until setConnections is called, so
		// getConnections can return null on a new instance.
		machines = new ReferenceList<>();
	}
	
	//== PUBLIC METHODS ========

	public ReferenceList<Machine> getMachines() {
		return machines;
	}

	public ChildReferenceList<Connection> getConnections(){
		return connections;
	}

	public List<String> getServiceTypes() {
		// Created on first read, so the returned list is never null and changes made through it
		// persist in the field.
		if ( serviceTypes == null ) {
			serviceTypes = new ArrayList<>();
		}
		return serviceTypes;
	}
	
	public void setMachines(ReferenceList<Machine> aMachines) {
		machines = aMachines;
	}

	public void setConnections( ChildReferenceList<Connection> aConnections ){
		connections = aConnections;
	}
	
	public void setServiceTypes( List<String> serviceTypes ) {
		this.serviceTypes = serviceTypes;
	}

}

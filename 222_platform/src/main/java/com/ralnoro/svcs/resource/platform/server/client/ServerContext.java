/*
 * Server context resource grouping directories, data packages and logical servers as reference
 * lists, plus service type strings. The three lists are built empty in the constructor and the
 * service types list lazily on first read, so only a setter given null can make a list getter
 * return null, and getServiceTypes never does. Getters hand back the live lists, so callers add
 * entries in place.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServerContext extends SoftwareResourceBase implements Serializable {
	private static final long serialVersionUID = 1;

	//== ATTRIBUTES ========

	protected ReferenceList<Directory> directories;
	/**
	 * Typed to the base ContentObject, so any content object can be listed as a data package.
	 */
	protected ReferenceList<ContentObject> dataPackages;
	protected ReferenceList<LogicalServer> logicalServers;
	protected List<String> serviceTypes;
	
	//== CONSTRUCTORS ========
	
	public ServerContext() {
		super();

		directories = new ReferenceList<>();
		dataPackages = new ReferenceList<>();
		logicalServers = new ReferenceList<>();
	}

	//== PUBLIC METHODS ========

	public ReferenceList<Directory> getDirectories() {
		return directories;
	}

	public ReferenceList<ContentObject> getDataPackages() {
		return dataPackages;
	}

	public ReferenceList<LogicalServer> getLogicalServers() {
		return logicalServers;
	}

	public List<String> getServiceTypes() {
		// A null field, whether new or set by setServiceTypes(null), is replaced by an empty list
		// here.
		if ( serviceTypes == null ) {
			serviceTypes = new ArrayList<>();
		}
		return serviceTypes;
	}

	public void setDataPackages( ReferenceList<ContentObject> aDataPackages ) {
		dataPackages = aDataPackages;
	}

	public void setDirectories(ReferenceList<Directory> aDirectories) {
		directories = aDirectories;
	}

	public void setLogicalServers( ReferenceList<LogicalServer> aLogicalServers ) {
		logicalServers = aLogicalServers;
	}

	public void setServiceTypes( List<String> serviceTypes ) {
		this.serviceTypes = serviceTypes;
	}
}

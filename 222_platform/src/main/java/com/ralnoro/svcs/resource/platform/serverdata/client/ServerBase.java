/*
 * Shared base for server contexts, logical servers and server components, holding dependency,
 * usage and data-package links plus init processes and service-type strings. Fields follow three
 * set-up rules: two lists are built in the constructor, four are created on the first get, and
 * initProcesses is never created here, so its getter can return null. Subclasses reach
 * dependsOnComponents directly because it is protected.
 */
package com.ralnoro.svcs.resource.platform.serverdata.client;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.util.ArrayList;
import java.util.List;

public class ServerBase extends SoftwareResourceBase {

	private static final long serialVersionUID = 0x1L;

	private ReferenceList<ContentComponent> dataPackages;

	protected ReferenceList<SoftwareResourceBase> dependsOnComponents;
	private ReferenceList<SoftwareResourceBase> dependentComponents;

	private ReferenceList<SoftwareResourceBase> usedByServers;
	private ReferenceList<SoftwareResourceBase> usingServers;

	private List<InitProcess> initProcesses;

	private List<String> serviceTypes;

	/**
	 * Only the two dependency lists are built here; the other lists stay null until their getters
	 * first run.
	 */
	public ServerBase() {
		super();

		dependsOnComponents = new ReferenceList<SoftwareResourceBase>();
		dependentComponents = new ReferenceList<SoftwareResourceBase>();

	}

	public void setDataPackages(ReferenceList<ContentComponent> value) {
		dataPackages = value;
	}

	/**
	 * Because of the lazy creation, passing null to the setter does not make this getter return
	 * null: the next call stores and returns a fresh empty list. getUsedByServers, getUsingServers
	 * and getServiceTypes behave the same way.
	 */
	public ReferenceList<ContentComponent> getDataPackages() {
		if (dataPackages == null) {
			dataPackages = new ReferenceList<ContentComponent>();
		}
		return dataPackages;
	}

	/**
	 * Final, unlike the lazy getters, and with no null check, so a null given to
	 * setDependsOnComponents comes straight back from here.
	 */
	final public ReferenceList<SoftwareResourceBase> getDependsOnComponents() {
		return dependsOnComponents;
	}

	final public void setDependsOnComponents(ReferenceList<SoftwareResourceBase> dependsOnComponents) {
		this.dependsOnComponents = dependsOnComponents;
	}

	final public ReferenceList<SoftwareResourceBase> getDependentComponents() {
		return dependentComponents;
	}

	final public void setDependentComponents(ReferenceList<SoftwareResourceBase> dependentComponents) {
		this.dependentComponents = dependentComponents;
	}

	public void setUsedByServers(ReferenceList<SoftwareResourceBase> usedByServers) {
		this.usedByServers = usedByServers;
	}

	public ReferenceList<SoftwareResourceBase> getUsedByServers() {
		if (usedByServers == null) {
			usedByServers = new ReferenceList<SoftwareResourceBase>();
		}
		return usedByServers;
	}

	public void setUsingServers(ReferenceList<SoftwareResourceBase> usingServers) {
		this.usingServers = usingServers;
	}

	public ReferenceList<SoftwareResourceBase> getUsingServers() {
		if (usingServers == null) {
			usingServers = new ReferenceList<SoftwareResourceBase>();
		}
		return usingServers;
	}

	public List<String> getServiceTypes() {
		if (serviceTypes == null) {
			serviceTypes = new ArrayList<String>();
		}
		return serviceTypes;
	}

	public void setServiceTypes(List<String> serviceTypes) {
		this.serviceTypes = serviceTypes;
	}

	final public List<InitProcess> getInitProcesses() {
		return initProcesses;
	}

	final public void setInitProcesses(List<InitProcess> initProcesses) {
		this.initProcesses = initProcesses;
	}

}

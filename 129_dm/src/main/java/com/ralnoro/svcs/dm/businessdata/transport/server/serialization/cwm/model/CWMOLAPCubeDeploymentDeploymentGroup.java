/*
 * Wraps the CWMOLAP:CubeDeployment.deploymentGroup property element and gathers each nested
 * CWMOLAP:DeploymentGroup child into a list in document order. The getter creates the list lazily
 * and returns it live.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapDeploymentGroup" })
@XmlRootElement(name = "CWMOLAP:CubeDeployment.deploymentGroup")
public class CWMOLAPCubeDeploymentDeploymentGroup {
	@XmlElement(name = "CWMOLAP:DeploymentGroup")
	protected List<CWMOLAPDeploymentGroup> cwmolapDeploymentGroup;

	// There is no setter, so groups are added to or removed from this returned list, which
	// marshalling then writes out.
	public List<CWMOLAPDeploymentGroup> getCWMOLAPDeploymentGroup() {
		if (cwmolapDeploymentGroup == null) {
			cwmolapDeploymentGroup = new ArrayList<CWMOLAPDeploymentGroup>();
		}
		return this.cwmolapDeploymentGroup;
	}
}

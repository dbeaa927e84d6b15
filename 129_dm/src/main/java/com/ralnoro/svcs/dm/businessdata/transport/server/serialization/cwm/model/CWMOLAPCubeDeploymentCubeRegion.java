/*
 * Wraps the CWMOLAP:CubeDeployment.cubeRegion property element and gathers each nested
 * CWMOLAP:CubeRegion child into one list in document order. The list is created on first access
 * and returned live.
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
@XmlType(name = "", propOrder = { "cwmolapCubeRegion" })
@XmlRootElement(name = "CWMOLAP:CubeDeployment.cubeRegion")
public class CWMOLAPCubeDeploymentCubeRegion {
	@XmlElement(name = "CWMOLAP:CubeRegion")
	protected List<CWMOLAPCubeRegion> cwmolapCubeRegion;

	// Never returns null; changes made to the returned list are written out when marshalling.
	public List<CWMOLAPCubeRegion> getCWMOLAPCubeRegion() {
		if (cwmolapCubeRegion == null) {
			cwmolapCubeRegion = new ArrayList<CWMOLAPCubeRegion>();
		}
		return this.cwmolapCubeRegion;
	}
}

/*
 * JAXB-mapped wrapper for the CWMOLAP:Cube.cubeRegion element, holding its CWMOLAP:CubeRegion
 * children in one list that JAXB fills by field access.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class holds the cube's regions.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapCubeRegion" })
@XmlRootElement(name = "CWMOLAP:Cube.cubeRegion")
public class CWMOLAPCubeCubeRegion {

	@XmlElement(name = "CWMOLAP:CubeRegion")
	protected List<CWMOLAPCubeRegion> cwmolapCubeRegion;

	public List<CWMOLAPCubeRegion> getCWMOLAPCubeRegion() {
		// Lazy creation returns an empty live list rather than null, and anything added to it is
		// written out when marshalled.
		if (cwmolapCubeRegion == null) {
			cwmolapCubeRegion = new ArrayList<CWMOLAPCubeRegion>();
		}
		return this.cwmolapCubeRegion;
	}

}

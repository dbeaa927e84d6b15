/*
 * JAXB-mapped wrapper for the CWMOLAP:Cube.cubeDimensionAssociation element, keeping its
 * CWMOLAP:CubeDimensionAssociation children in one list. JAXB fills that field directly through
 * field access, and callers read from it or add to it through the getter.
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
 * This class holds all the cube dimension's association.
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapCubeDimensionAssociation" })
@XmlRootElement(name = "CWMOLAP:Cube.cubeDimensionAssociation")
public class CWMOLAPCubeCubeDimensionAssociation {

	// Each CWMOLAP:CubeDimensionAssociation child becomes one entry, in document order, and the
	// field may stay null when there are none.
	@XmlElement(name = "CWMOLAP:CubeDimensionAssociation")
	protected List<CWMOLAPCubeDimensionAssociation> cwmolapCubeDimensionAssociation;

	public List<CWMOLAPCubeDimensionAssociation> getCWMOLAPCubeDimensionAssociation() {
		// Creating the list on first call means callers never get null, and items added to the
		// returned live list are what gets marshalled.
		if (cwmolapCubeDimensionAssociation == null) {
			cwmolapCubeDimensionAssociation = new ArrayList<CWMOLAPCubeDimensionAssociation>();
		}
		return this.cwmolapCubeDimensionAssociation;
	}
}

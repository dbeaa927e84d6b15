package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapCube" })
@XmlRootElement(name = "CWMOLAP:CubeDimensionAssociation.cube")
public class CWMOLAPCubeDimensionAssociationCube {

	// Each child is read and written as an element named exactly CWMOLAP:Cube. The list keeps
	// document order and may be empty.
	@XmlElement(name = "CWMOLAP:Cube")
	protected List<CWMOLAPCube> cwmolapCube;

	/**
	 * Gets the value of the cwmolapCube property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cwmolapCube property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMOLAPCube().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMOLAPCube }
	 * 
	 * 
	 */
	public List<CWMOLAPCube> getCWMOLAPCube() {
		// Created on first call, so callers never see null. Edits to the returned list are what
		// gets marshalled.
		if (cwmolapCube == null) {
			cwmolapCube = new ArrayList<CWMOLAPCube>();
		}
		return this.cwmolapCube;
	}

}

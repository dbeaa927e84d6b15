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
@XmlType(name = "", propOrder = { "cwmolapDimension" })
@XmlRootElement(name = "CWMOLAP:CubeDimensionAssociation.dimension")
public class CWMOLAPCubeDimensionAssociationDimension {

	// Each child is read and written as an element named exactly CWMOLAP:Dimension. The list keeps
	// document order and may hold any number of entries, including none.
	@XmlElement(name = "CWMOLAP:Dimension")
	protected List<CWMOLAPDimension> cwmolapDimension;

	/**
	 * Gets the value of the cwmolapDimension property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cwmolapDimension property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMOLAPDimension().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMOLAPDimension }
	 * 
	 * 
	 */
	public List<CWMOLAPDimension> getCWMOLAPDimension() {
		// Created on first call, so callers never see null. Edits to the returned list are what
		// gets marshalled.
		if (cwmolapDimension == null) {
			cwmolapDimension = new ArrayList<CWMOLAPDimension>();
		}
		return this.cwmolapDimension;
	}

}

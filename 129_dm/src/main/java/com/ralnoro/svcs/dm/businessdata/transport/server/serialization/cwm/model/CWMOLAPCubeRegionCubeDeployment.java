package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the CWMOLAP:CubeRegion.cubeDeployment child element. Each nested CWMOLAP:CubeDeployment
 * element becomes one list entry, in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
		propOrder = {
		"cwmolapCubeDeployment"
	})
@XmlRootElement(name = "CWMOLAP:CubeRegion.cubeDeployment")
public class CWMOLAPCubeRegionCubeDeployment
{
	@XmlElement(name = "CWMOLAP:CubeDeployment")
	protected List<CWMOLAPCubeDeployment> cwmolapCubeDeployment;
	/**
	 * Gets the value of the cwmolapCubeDeployment property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the cwmolapCubeDeployment property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getCWMOLAPCubeDeployment().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMOLAPCubeDeployment }
	 * 
	 * 
	 */
	public List<CWMOLAPCubeDeployment> getCWMOLAPCubeDeployment() {
		// Created on first access, so the getter never returns null. Until then the field stays
		// null, and no child elements are written.
		if (cwmolapCubeDeployment == null) {
			cwmolapCubeDeployment = new ArrayList<CWMOLAPCubeDeployment>();
		}
		return this.cwmolapCubeDeployment;
	}
}

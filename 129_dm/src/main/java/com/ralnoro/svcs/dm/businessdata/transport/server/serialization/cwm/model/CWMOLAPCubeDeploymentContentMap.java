/*
 * Wraps the CWMOLAP:CubeDeployment.contentMap property element and collects each nested
 * CWMOLAP:ContentMap child into a list in document order. The getter creates that list on first
 * use and returns the live list itself.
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
@XmlType(name = "", propOrder = { "cwmolapContentMap" })
@XmlRootElement(name = "CWMOLAP:CubeDeployment.contentMap")
public class CWMOLAPCubeDeploymentContentMap {
	@XmlElement(name = "CWMOLAP:ContentMap")
	protected List<CWMOLAPContentMap> cwmolapContentMap;

	// There is no setter, so content maps are added by changing this returned list.
	public List<CWMOLAPContentMap> getCWMOLAPContentMap() {
		if (cwmolapContentMap == null) {
			cwmolapContentMap = new ArrayList<CWMOLAPContentMap>();
		}
		return this.cwmolapContentMap;
	}
}

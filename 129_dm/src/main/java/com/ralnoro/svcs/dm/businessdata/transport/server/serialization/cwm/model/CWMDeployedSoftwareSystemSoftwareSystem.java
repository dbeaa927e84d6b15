/*
 * Wraps the CWM:DeployedSoftwareSystem.softwareSystem child. Unlike the single-object wrappers, it
 * collects every nested CWM:SoftwareSystem element into a list in document order. The getter
 * creates the list on first use and returns it live, so callers add entries to it instead of
 * setting it.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"cwmSoftwareSystem"
})
@XmlRootElement(name = "CWM:DeployedSoftwareSystem.softwareSystem")
public class CWMDeployedSoftwareSystemSoftwareSystem {

	@XmlElement(name = "CWM:SoftwareSystem")
	protected List<CWMSoftwareSystem> cwmSoftwareSystem;

	public List<CWMSoftwareSystem> getCWMSoftwareSystem() {
		if (cwmSoftwareSystem == null) {
			cwmSoftwareSystem = new ArrayList<CWMSoftwareSystem>();
		}
		return cwmSoftwareSystem;
	}

}

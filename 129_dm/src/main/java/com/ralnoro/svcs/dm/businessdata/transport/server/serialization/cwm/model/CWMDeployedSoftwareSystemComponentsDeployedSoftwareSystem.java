/*
 * Wraps the CWM:DeployedSoftwareSystemComponents.deployedSoftwareSystem child element. This is how
 * a full CWMDeployedSoftwareSystem appears inline inside the mixed list of
 * CWMDeployedSoftwareSystemComponents. The single nested object is bound directly to the field and
 * stays null when the element has no child.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"cwmDeployedSoftwareSystem"
})
@XmlRootElement(name = "CWM:DeployedSoftwareSystemComponents.deployedSoftwareSystem")
public class CWMDeployedSoftwareSystemComponentsDeployedSoftwareSystem {

	@XmlElement(name = "CWM:DeployedSoftwareSystem")
	protected CWMDeployedSoftwareSystem cwmDeployedSoftwareSystem;

	public CWMDeployedSoftwareSystem getCWMDeployedSoftwareSystem() {
		return cwmDeployedSoftwareSystem;
	}

	public void setCWMDeployedSoftwareSystem(CWMDeployedSoftwareSystem value) {
		cwmDeployedSoftwareSystem = value;
	}

}

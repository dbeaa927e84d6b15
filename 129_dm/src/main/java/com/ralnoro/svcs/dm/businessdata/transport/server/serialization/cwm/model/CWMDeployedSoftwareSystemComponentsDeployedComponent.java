/*
 * Wraps the CWM:DeployedSoftwareSystemComponents.deployedComponent child element and holds at most
 * one nested CWM:DeployedComponent, which JAXB binds straight into the field. When the nested
 * element is absent the field stays null, and a null value is left out when marshalling.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"cwmDeployedComponent"
})
@XmlRootElement(name = "CWM:DeployedSoftwareSystemComponents.deployedComponent")
public class CWMDeployedSoftwareSystemComponentsDeployedComponent {

	@XmlElement(name = "CWM:DeployedComponent")
	protected CWMDeployedComponent cwmDeployedComponent;

	public CWMDeployedComponent getCWMDeployedComponent() {
		return cwmDeployedComponent;
	}

	public void setCWMDeployedComponent(CWMDeployedComponent value) {
		cwmDeployedComponent = value;
	}

}

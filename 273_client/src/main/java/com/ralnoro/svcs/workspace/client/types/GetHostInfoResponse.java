/*
 * Groups a SoftwareInfoType and a HardwareInfoType as the GetHostInfoResponse root element.
 * propOrder writes SoftwareInfo before HardwareInfo, and each nested object becomes one child
 * element.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"softwareInfo", "hardwareInfo"})
@XmlRootElement(name = "GetHostInfoResponse")
public class GetHostInfoResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required in the schema only: the two parts are set independently, and either can be null
    // when built by hand or read without validation.
    @XmlElement(name = "SoftwareInfo", required = true)
    protected SoftwareInfoType softwareInfo;

    @XmlElement(name = "HardwareInfo", required = true)
    protected HardwareInfoType hardwareInfo;

    public SoftwareInfoType getSoftwareInfo() {
        return softwareInfo;
    }

    public void setSoftwareInfo(SoftwareInfoType value) {
        this.softwareInfo = value;
    }

    public HardwareInfoType getHardwareInfo() {
        return hardwareInfo;
    }

    public void setHardwareInfo(HardwareInfoType value) {
        this.hardwareInfo = value;
    }
}

/*
 * Binds the CWMDM:MiningModel.keyValue child element, which wraps a single XMI.any element held as
 * an XMIAny object.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"xmiAny"})
@XmlRootElement(name = "CWMDM:MiningModel.keyValue")
public class CWMDMMiningModelKeyValue {
    // Declared required, but the getter still returns null when nothing was set or read, and the
    // setter accepts null.
    @XmlElement(name = "XMI.any", required = true)
    protected XMIAny xmiAny;

    /* Gets the value of the xmiAny property. */

    public XMIAny getXMIAny() {
        return xmiAny;
    }

    /* Sets the value of the xmiAny property. */

    public void setXMIAny(XMIAny value) {
        this.xmiAny = value;
    }

}

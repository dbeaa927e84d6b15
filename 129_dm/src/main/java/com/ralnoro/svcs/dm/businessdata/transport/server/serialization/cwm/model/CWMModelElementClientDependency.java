/*
 * Binds the CWM:ModelElement.clientDependency child element, which holds the nested CWM:Dependency
 * elements as a list.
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
@XmlType(name = "", propOrder = {
    "cwmDependency"
})
@XmlRootElement(name = "CWM:ModelElement.clientDependency")
public class CWMModelElementClientDependency {

    @XmlElement(name = "CWM:Dependency")
    protected List<CWMDependency> cwmDependency;
    // Creates the list on first call and returns it live, so entries added here become
    // CWM:Dependency children in list order.
    public List<CWMDependency> getCWMDependency() {
        if (cwmDependency == null) {
            cwmDependency = new ArrayList<CWMDependency>();
        }
        return this.cwmDependency;
    }
}

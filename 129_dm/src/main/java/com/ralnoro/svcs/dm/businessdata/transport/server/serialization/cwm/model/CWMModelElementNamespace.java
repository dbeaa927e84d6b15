/*
 * Binds the CWM:ModelElement.namespace child element, holding full CWM:Namespace objects nested
 * inline rather than id references.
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
    "cwmNamespace"
})
@XmlRootElement(name = "CWM:ModelElement.namespace")
public class CWMModelElementNamespace {

    @XmlElement(name = "CWM:Namespace")
    protected List<CWMNamespace> cwmNamespace;
    // Returns the live list, created empty on first call; JAXB fills the field itself when
    // unmarshalling.
    public List<CWMNamespace> getCWMNamespace() {
        if (cwmNamespace == null) {
            cwmNamespace = new ArrayList<CWMNamespace>();
        }
        return this.cwmNamespace;
    }
}

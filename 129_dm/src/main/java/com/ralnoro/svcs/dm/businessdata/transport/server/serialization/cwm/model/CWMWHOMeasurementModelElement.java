/*
 * Wraps the CWMWHO:Measurement.modelElement child element, whose CWM:ModelElement children are
 * bound through JAXB field access into a list in document order.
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
        "cwmModelElement"
})
@XmlRootElement(name = "CWMWHO:Measurement.modelElement")
public class CWMWHOMeasurementModelElement {

    @XmlElement(name = "CWM:ModelElement")
    protected List<CWMModelElement> cwmModelElement;

    // Creates the list on first access and returns the live instance; there is no setter, so
    // callers add elements through this list.
    public List<CWMModelElement> getCWMModelElement() {
        if (this.cwmModelElement == null) {
            this.cwmModelElement = new ArrayList<CWMModelElement>();
        }
        return this.cwmModelElement;
    }
}

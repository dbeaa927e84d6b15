/*
 * Maps the CWMXML:ElementType.content wrapper element through JAXB and holds its repeated
 * CWMXML:Content children as typed CWMXMLContent objects in document order.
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
@XmlType(name = "", propOrder = {"cwmxmlContent"})
@XmlRootElement(name = "CWMXML:ElementType.content")
public class CWMXMLElementTypeContent {

    @XmlElement(name = "CWMXML:Content")
    protected List<CWMXMLContent> cwmxmlContent;

    // The list is created on the first call, so it is never null; with no setter, callers add to
    // this live list.
    public List<CWMXMLContent> getCWMXMLContent() {
        if (cwmxmlContent == null) {
            cwmxmlContent = new ArrayList<CWMXMLContent>();
        }
        return this.cwmxmlContent;
    }

}

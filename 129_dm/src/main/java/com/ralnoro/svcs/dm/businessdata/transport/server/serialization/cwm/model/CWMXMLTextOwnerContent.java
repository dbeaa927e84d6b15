/*
 * Wraps the CWMXML:Text.ownerContent child element, which only holds a sequence of
 * CWMXML:MixedContent elements kept as a typed list.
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
    "cwmxmlMixedContent"
})
@XmlRootElement(name = "CWMXML:Text.ownerContent")
public class CWMXMLTextOwnerContent {

    @XmlElement(name = "CWMXML:MixedContent")
    protected List<CWMXMLMixedContent> cwmxmlMixedContent;

    // The first call creates the list empty, and the returned live list is the only way to add
    // entries, since there is no setter.
    public List<CWMXMLMixedContent> getCWMXMLMixedContent() {
        if (cwmxmlMixedContent == null) {
            cwmxmlMixedContent = new ArrayList<CWMXMLMixedContent>();
        }
        return this.cwmxmlMixedContent;
    }
}

/*
 * Maps the CWMRDB:Column.characterSetName element to an anonymous JAXB type that keeps its mixed
 * text and XMI.reference content in a single list.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "CWMRDB:Column.characterSetName")
public class CWMRDBColumnCharacterSetName {

    // The attribute value as text, or XMI.reference elements, in document order.
    @XmlElementRef(name = "XMI.reference", type = XMIReference.class)
    @XmlMixed
    protected List<Object> content;

    // Returns the same live list on every call, creating it empty only once; with no setter, the
    // element's value is set by adding Strings or XMIReference objects.
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}

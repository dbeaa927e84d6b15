/*
 * Binds the XMI.extensions element, which carries one extender attribute and keeps its whole body,
 * text and child elements alike, in a single mixed list that JAXB fills by field access.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "XMI.extensions")
public class XMIExtensions {

    // Tabs and line breaks in the value become spaces without trimming. The attribute is marked
    // required in the binding, though the setter still accepts null.
    @XmlAttribute(name = "xmi.extender", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiExtender;
    @XmlMixed
    @XmlAnyElement
    protected List<Object> content;

    public String getXmiExtender() {
        return xmiExtender;
    }

    public void setXmiExtender(String value) {
        this.xmiExtender = value;
    }

    // Creates the list on the first call and returns it live, so entries are added through the
    // returned list rather than by a setter.
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}

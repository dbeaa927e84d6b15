/*
 * Maps the XMI.notice XML element through JAXB. Text and any child elements are held in one list
 * in document order.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "XMI.notice")
public class XMINotice {

    // Text and child elements in document order; elements of known classes are read as those classes.
    @XmlMixed
    @XmlAnyElement(lax = true)
    protected List<Object> content;

    // Never returns null. An unset field gets a new empty list, and every call afterwards returns
    // that same mutable instance.
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}

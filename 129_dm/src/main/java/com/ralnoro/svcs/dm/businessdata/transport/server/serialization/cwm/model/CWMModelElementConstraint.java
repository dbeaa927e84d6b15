/*
 * Binds the CWM:ModelElement.constraint child element, gathering its nested CWM:Constraint
 * elements in document order.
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
    "cwmConstraint"
})
@XmlRootElement(name = "CWM:ModelElement.constraint")
public class CWMModelElementConstraint {

    @XmlElement(name = "CWM:Constraint")
    protected List<CWMConstraint> cwmConstraint;
    // Never returns null; the list is created on first use and changes to it are what JAXB writes
    // back out.
    public List<CWMConstraint> getCWMConstraint() {
        if (cwmConstraint == null) {
            cwmConstraint = new ArrayList<CWMConstraint>();
        }
        return this.cwmConstraint;
    }
}

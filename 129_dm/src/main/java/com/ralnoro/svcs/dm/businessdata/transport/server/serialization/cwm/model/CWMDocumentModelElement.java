/*
 * Binds the CWM:Document.modelElement element, a wrapper holding zero or more CWM:ModelElement
 * children, for JAXB; the field is bound directly, and callers read or add children through the
 * live list the getter returns.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         The model elements that this document describes (or points to).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmModelElement" })
@XmlRootElement(name = "CWM:Document.modelElement")
public class CWMDocumentModelElement {

    @XmlElement(name = "CWM:ModelElement")
    protected List<CWMModelElement> cwmModelElement;

    /**
     * Gets the value of the cwmModelElement property.
     */
    public List<CWMModelElement> getCWMModelElement() {
        if (cwmModelElement == null) {
            cwmModelElement = new ArrayList<CWMModelElement>();
        }
        // The field itself is returned, not a copy, so entries added here are written out on the
        // next marshal.
        return this.cwmModelElement;
    }

}

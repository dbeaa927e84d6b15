/*
 * Binds the XML wrapper element listing a data object set's member elements, so each nested
 * CWM:ModelElement child becomes one entry in a single list.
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
 * Java-Klasse fr anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmModelElement" })
@XmlRootElement(name = "CWMTFM:DataObjectSet.element")
public class CWMTFMDataObjectSetElement {

    @XmlElement(name = "CWM:ModelElement")
    protected List<CWMModelElement> cwmModelElement;

    /**
     * Gets the value of the cwmModelElement property.
     *
     */
    public List<CWMModelElement> getCWMModelElement() {
        // The list is created on first access, and the getter returns the field itself, so callers
        // add or remove members through it rather than through a setter.
        if (cwmModelElement == null) {
            cwmModelElement = new ArrayList<CWMModelElement>();
        }
        return cwmModelElement;
    }

}

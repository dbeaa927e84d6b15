package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmivRenderedObject"
})
@XmlRootElement(name = "CWMIV:Rendering.renderedObject")
public class CWMIVRenderingRenderedObject {

    // Child elements named CWMIV:RenderedObject are held in document order, unwrapped, each as a
    // full nested object rather than an IDREF.
    @XmlElement(name = "CWMIV:RenderedObject")
    protected List<CWMIVRenderedObject> cwmivRenderedObject;

    /**
     * Gets the value of the cwmivRenderedObject property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmivRenderedObject property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMIVRenderedObject().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMIVRenderedObject }
     * 
     * 
     */
    public List<CWMIVRenderedObject> getCWMIVRenderedObject() {
        // Created on first access, so this getter never returns null.
        if (cwmivRenderedObject == null) {
            cwmivRenderedObject = new ArrayList<CWMIVRenderedObject>();
        }
        // The live list is returned, and edits made by the caller are what gets marshalled.
        return this.cwmivRenderedObject;
    }

}

package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the CWM:Index.spannedClass child. It nests full CWM:Class elements, whereas the
 * spannedClass attribute on CWM:Index refers to classes by id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmClass"
})
@XmlRootElement(name = "CWM:Index.spannedClass")
public class CWMIndexSpannedClass {

    // Each list item is written as its own CWM:Class element, with no extra wrapper, in list
    // order. A null list writes nothing.
    @XmlElement(name = "CWM:Class")
    protected List<CWMClass> cwmClass;

    /**
     * Gets the value of the cwmClass property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmClass property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMClass().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMClass }
     *
     *
     */
    public List<CWMClass> getCWMClass() {
        if (cwmClass == null) {
            cwmClass = new ArrayList<CWMClass>();
        }
        return this.cwmClass;
    }

}

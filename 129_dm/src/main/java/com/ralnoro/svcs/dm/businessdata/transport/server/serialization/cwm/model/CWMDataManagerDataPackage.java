package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmPackage" })
@XmlRootElement(name = "CWM:DataManager.dataPackage")
public class CWMDataManagerDataPackage {

    // Each CWM:Package child becomes one entry, in document order. The entries are nested content,
    // not id references like the dataPackage attribute on CWMDataManager.
    @XmlElement(name = "CWM:Package")
    protected List<CWMPackage> cwmPackage;

    /**
     * Gets the value of the cwmPackage property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the cwmPackage property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMPackage().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMPackage }
     * 
     * 
     */
    public List<CWMPackage> getCWMPackage() {
        // The field stays null until the first call or until a CWM:Package child is read. After
        // that the getter always returns the same list, which is empty when there are no children.
        if (cwmPackage == null) {
            cwmPackage = new ArrayList<CWMPackage>();
        }
        return cwmPackage;
    }

}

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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmDataType"
})
@XmlRootElement(name = "CWM:DataSlot.dataType")
public class CWMDataSlotDataType {

    // Each entry is written as a CWM:DataType child, in list order. The data types sit inline
    // here, unlike the ID references in a data slot's dataType attribute.
    @XmlElement(name = "CWM:DataType")
    protected List<CWMDataType> cwmDataType;

    /**
     * Gets the value of the cwmDataType property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmDataType property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDataType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDataType }
     * 
     * 
     */
    public List<CWMDataType> getCWMDataType() {
        // Created on first access, so callers never get null. The returned list is the field
        // itself.
        if (cwmDataType == null) {
            cwmDataType = new ArrayList<CWMDataType>();
        }
        return this.cwmDataType;
    }

}

package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper element for the logicalAttribute role. Its only content is a sequence of
 * CWMDM:MiningAttribute children, zero or more, kept in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmdmMiningAttribute"
})
@XmlRootElement(name = "CWMDM:AttributeAssignment.logicalAttribute")
public class CWMDMAttributeAssignmentLogicalAttribute {

    @XmlElement(name = "CWMDM:MiningAttribute")
    protected List<CWMDMMiningAttribute> cwmdmMiningAttribute;

    /**
     * Gets the value of the cwmdmMiningAttribute property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmMiningAttribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMMiningAttribute().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMMiningAttribute }
     * 
     * 
     */
    public List<CWMDMMiningAttribute> getCWMDMMiningAttribute() {
        // Lazily created, so callers never see null. The first call leaves an empty list in place
        // even if nothing is added.
        if (cwmdmMiningAttribute == null) {
            cwmdmMiningAttribute = new ArrayList<CWMDMMiningAttribute>();
        }
        return this.cwmdmMiningAttribute;
    }

}

package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the schema association of a deployment group as one child element of that group's mixed
 * list. Each entry is written as a nested CWMOLAP:Schema element, in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapSchema" })
@XmlRootElement(name = "CWMOLAP:DeploymentGroup.schema")
public class CWMOLAPDeploymentGroupSchema {
    
    // Repeated children with no wrapper. A null or empty list yields a container with no children.
    @XmlElement(name = "CWMOLAP:Schema")
    protected List<CWMOLAPSchema> cwmolapSchema;

    /**
     * Gets the value of the cwmolapSchema property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmolapSchema property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMOLAPSchema().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMOLAPSchema }
     * 
     * 
     */
    public List<CWMOLAPSchema> getCWMOLAPSchema() {
        // This getter never returns null. The first call creates the list, and additions to it are
        // marshalled.
        if (cwmolapSchema == null) {
            cwmolapSchema = new ArrayList<CWMOLAPSchema>();
        }
        return this.cwmolapSchema;
    }

}

package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetJobNodesStatusResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobNodesStatusResponseType", propOrder = {
    "nodeStatus"
})
public class GetJobNodesStatusResponseType {

    // Repeated nodeStatus elements in list order; null and empty lists both produce none.
    protected List<JobNodeStatusItem> nodeStatus;

    /**
     * Gets the value of the nodeStatus property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the nodeStatus property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNodeStatus().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JobNodeStatusItem }
     * 
     * 
     */
    public List<JobNodeStatusItem> getNodeStatus() {
        // Lazily created so the getter never returns null; with no setter, callers add items to
        // the returned list.
        if (nodeStatus == null) {
            nodeStatus = new ArrayList<JobNodeStatusItem>();
        }
        return this.nodeStatus;
    }

}

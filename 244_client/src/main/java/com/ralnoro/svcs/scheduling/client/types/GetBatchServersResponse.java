package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.BatchServerInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response listing batch servers. FIELD access lets JAXB fill batchServer directly without calling
 * the getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetBatchServersResponse", propOrder = {
    "batchServer"
})
public class GetBatchServersResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    @XmlElement(name = "BatchServer", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
    protected List<BatchServerInfo> batchServer;

    /**
     * Gets the value of the batchServer property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned
     * list will be present inside the JAXB object.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *  getBatchServer().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link BatchServerInfo }
     */
    public List<BatchServerInfo> getBatchServer() {
        // Creating the list on first read keeps the result non-null, even when no BatchServer
        // element arrived or null was set.
        if (batchServer == null) {
            batchServer = new ArrayList<>();
        }
        return this.batchServer;
    }

    // Keeps the caller's list itself, not a copy. Null is allowed and is replaced by an empty list
    // on the next get.
    public void setBatchServer(List<BatchServerInfo> batchServer) {
        this.batchServer = batchServer;
    }

}

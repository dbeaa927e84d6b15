package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for repeated JobStatus elements of JobStatusType, a subtype of ExecutionStatusType. An
 * empty list writes no elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfJobStatusType", propOrder = { "jobStatus" })
public class ArrayOfJobStatusType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "JobStatus")
    protected List<JobStatusType> jobStatus;

    /**
     * Gets the value of the jobStatus property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getJobStatus().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JobStatusType }
     * 
     * 
     */
    public List<JobStatusType> getJobStatus() {
        // Created on first access, so the getter never returns null and additions persist in this
        // object.
        if (jobStatus == null) {
            jobStatus = new ArrayList<JobStatusType>();
        }
        return this.jobStatus;
    }

    /**
     * Sets the value of the jobStatus property.
     * 
     * 
     *     objects allowed in the list are
     *     {@link JobStatusType }
     *     
     */
    public void setJobStatus(List<JobStatusType> jobStatus) {
        // Keeps the caller's list reference; null is allowed and is replaced on the next get.
        this.jobStatus = jobStatus;
    }

}

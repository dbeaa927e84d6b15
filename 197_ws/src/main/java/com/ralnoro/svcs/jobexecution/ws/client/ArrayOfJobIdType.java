package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for a repeated JobId element; an empty list writes no JobId elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfJobIdType", propOrder = { "jobId" })
public class ArrayOfJobIdType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "JobId")
    protected List<String> jobId;

    /**
     * Gets the value of the jobId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getJobId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getJobId() {
        // Lazy creation means this getter never returns null. Calling it on an untouched object
        // replaces null with an empty list.
        if (jobId == null) {
            jobId = new ArrayList<String>();
        }
        return this.jobId;
    }

    /**
     * Sets the value of the jobId property.
     * 
     * 
     *     objects allowed in the list are
     *     {@link String }
     *     
     */
    public void setJobId(List<String> jobId) {
        // Stores the caller's list as is, so later changes to that list show up here.
        this.jobId = jobId;
    }

}

package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for repeated JobName elements, used by both job path responses; an empty list writes
 * none.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfJobNameType", propOrder = { "jobName" })
public class ArrayOfJobNameType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "JobName")
    protected List<String> jobName;

    /**
     * Gets the value of the jobName property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getJobName().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getJobName() {
        // Created on first access so callers can add without a null check; this getter never
        // returns null.
        if (jobName == null) {
            jobName = new ArrayList<String>();
        }
        return this.jobName;
    }

    /**
     * Sets the value of the jobName property.
     * 
     * 
     *     objects allowed in the list are
     *     {@link String }
     *     
     */
    public void setJobName(List<String> jobName) {
        // Keeps the given reference, not a copy. Passing null resets the field, and the next get
        // creates a new empty list.
        this.jobName = jobName;
    }

}

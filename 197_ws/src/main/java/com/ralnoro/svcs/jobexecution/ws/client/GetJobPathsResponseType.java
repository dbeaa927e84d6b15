package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response listing the job names that match a GetJobPathsType request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobPathsResponseType", propOrder = { "jobNames" })
public class GetJobPathsResponseType implements Serializable {

    private final static long serialVersionUID = 1L;
    // Required in the schema only; the field is null until set, while the wrapper creates its own
    // list lazily.
    @XmlElement(name = "JobNames", required = true)
    protected ArrayOfJobNameType jobNames;

    /**
     * Gets the value of the jobNames property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfJobNameType }
     *     
     */
    public ArrayOfJobNameType getJobNames() {
        return jobNames;
    }

    /**
     * Sets the value of the jobNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfJobNameType }
     *     
     */
    public void setJobNames(ArrayOfJobNameType value) {
        this.jobNames = value;
    }

}

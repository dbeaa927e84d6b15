/*
 * Response wrapper that returns the job names found in a folder lookup, as a JobNames element
 * holding an ArrayOfJobNameType.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobPathsForFolderResponseType", propOrder = {
    "jobNames"
})
public class GetJobPathsForFolderResponseType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "JobNames", required = true)
    protected ArrayOfJobNameType jobNames;

    // Returns the wrapper as stored, possibly null. Unlike the list inside ArrayOfJobNameType, no
    // empty instance is created on demand here.
    public ArrayOfJobNameType getJobNames() {
        return jobNames;
    }

    public void setJobNames(ArrayOfJobNameType value) {
        this.jobNames = value;
    }

}

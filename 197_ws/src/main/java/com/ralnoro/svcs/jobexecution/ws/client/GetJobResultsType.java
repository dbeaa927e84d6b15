/*
 * Request payload asking for a job's results by its JobId string, bound to XML through the field.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobResultsType", propOrder = {
    "jobId"
})
public class GetJobResultsType implements Serializable {

    private final static long serialVersionUID = 1L;
    // Required in the binding, though setJobId accepts null without checking.
    @XmlElement(name = "JobId", required = true)
    protected String jobId;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String value) {
        this.jobId = value;
    }

}

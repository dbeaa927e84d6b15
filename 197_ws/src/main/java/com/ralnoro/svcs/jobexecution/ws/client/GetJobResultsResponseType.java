/*
 * Response wrapper that carries a single JobResultsType under the JobResults element.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobResultsResponseType", propOrder = {
    "jobResults"
})
public class GetJobResultsResponseType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "JobResults", required = true)
    protected JobResultsType jobResults;

    // Returns the stored reference as is, so callers must handle null when no results were set.
    public JobResultsType getJobResults() {
        return jobResults;
    }

    public void setJobResults(JobResultsType value) {
        this.jobResults = value;
    }

}

/*
 * Request payload for adding a job. It pairs a JobType with a JobPath string and binds both to XML
 * through JAXB field access, so the annotated fields, not the accessors, set the element names and
 * the Job-then-JobPath order.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddJobType", propOrder = {
    "job",
    "jobPath"
})
public class AddJobType implements Serializable {

    private final static long serialVersionUID = 1L;
    // Both elements are declared required in the binding, but neither setter rejects null, so
    // callers must set both before marshaling.
    @XmlElement(name = "Job", required = true)
    protected JobType job;
    @XmlElement(name = "JobPath", required = true)
    protected String jobPath;

    public JobType getJob() {
        return job;
    }

    public void setJob(JobType value) {
        this.job = value;
    }

    public String getJobPath() {
        return jobPath;
    }

    public void setJobPath(String value) {
        this.jobPath = value;
    }

}

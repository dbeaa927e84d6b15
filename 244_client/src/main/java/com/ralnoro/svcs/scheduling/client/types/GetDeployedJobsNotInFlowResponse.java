package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.JobInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDeployedJobsNotInFlowResponse", propOrder = {
    "job"
})
public class GetDeployedJobsNotInFlowResponse implements Serializable 
{

    private final static long serialVersionUID = 1L;
    // Zero or more Job elements in document order. An absent element leaves the field null until
    // it is first read.
    @XmlElement(name = "Job", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
    protected List<JobInfo> job;

    /**
     * Gets the value of the job property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getJob().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JobInfo }
     * 
     * 
     */
    public List<JobInfo> getJob() {
        // Creating the list on first read guarantees a non-null, modifiable list that callers can
        // add to directly.
        if (job == null) {
            job = new ArrayList<JobInfo>();
        }
        return this.job;
    }

    // Keeps the given list itself, not a copy. A null here is replaced by an empty list on the
    // next getJob.
    public void setJob(List<JobInfo> job)
    {
        this.job = job;
    }

}

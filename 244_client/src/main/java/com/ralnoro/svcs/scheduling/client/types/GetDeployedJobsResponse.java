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
@XmlType(name = "GetDeployedJobsResponse", propOrder = {
    "job"
})
public class GetDeployedJobsResponse implements Serializable 
{

    private final static long serialVersionUID = 1L;
    // Optional and repeated: zero or more Job elements, kept in the order received.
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
        // Never returns null. An empty response, or a null set earlier, yields a new empty list
        // held by this object.
        if (job == null) {
            job = new ArrayList<JobInfo>();
        }
        return this.job;
    }

    // Replaces the list by reference, so later changes to the passed list are visible here.
    public void setJob(List<JobInfo> job)
    {
        this.job = job;
    }

}

package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.JobInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request wrapper naming the deployed job to delete. FIELD access means JAXB fills the field
 * directly rather than through setJob.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteDeployedJobParameters", propOrder = {
    "job"
})
public class DeleteDeployedJobParameters implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The namespace must match the Job element exactly; otherwise JAXB skips it and job stays
    // null.
    @XmlElement(name = "Job", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
    protected JobInfo job;

    /**
     * Gets the value of the job property.
     * 
     * @return
     *     possible object is
     *     {@link JobInfo }
     *     
     */
    public JobInfo getJob() {
        return job;
    }

    /**
     * Sets the value of the job property.
     * 
     * @param value
     *     allowed object is
     *     {@link JobInfo }
     *     
     */
    public void setJob(JobInfo value) {
        this.job = value;
    }

}

/*
 * Request naming the job to trigger by its identifier, bound as a single required JobId element.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

// Java class for TriggerScheduledJobType complex type.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TriggerScheduledJobType", propOrder = "jobId")
public class TriggerScheduledJobType implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * Required in the schema, but the field starts null and nothing here checks that it was set
     * before marshalling.
     */
    @XmlElement(name = "JobId", required = true)
    protected String jobId;

    public String getJobId()
    {
        return this.jobId;
    }

    public void setJobId(String value)
    {
        this.jobId = value;
    }
}

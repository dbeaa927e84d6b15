package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.JobInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * CreateDataStepDeployedJobResponse
 * 
 * This struct stores the formatted response that is passed back by the
 *             SchedulingService.createDataStepDeployedJob as they should be
 *             in XML form.
 * 
 * 
 * <p>
 * Java class for CreateDataStepDeployedJobResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CreateDataStepDeployedJobResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Job" type="{http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3}JobInfo"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateDataStepDeployedJobResponse", propOrder = { "job" })
public class CreateDataStepDeployedJobResponse implements Serializable
{
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "Job", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
	protected JobInfo job;

	/**
	 * Gets the value of the job property.
	 * 
	 * @return possible object is {@link JobInfo }
	 * 
	 */
	public JobInfo getJob()
	{
		return job;
	}

	/**
	 * Sets the value of the job property.
	 * 
	 * @param value
	 *            allowed object is {@link JobInfo }
	 * 
	 */
	public void setJob(JobInfo value)
	{
		this.job = value;
	}

}

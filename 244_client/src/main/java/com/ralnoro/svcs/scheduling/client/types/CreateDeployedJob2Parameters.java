package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.JobInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * CreateDeployedJob2Parameters
 * 
 * This data contains the parameters that are passed into the SchedulingService.createDeployedJob2() as they should be
 *             in XML form.
 * 
 * 
 * <p>
 * Java class for CreateDeployedJob2Parameters complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CreateDeployedJob2Parameters"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Job" type="{http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3}JobInfo"/&gt;
 *         &lt;element name="ModifyNameForUniqueness" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateDeployedJob2Parameters", propOrder = { "job", "modifyNameForUniqueness" })
public class CreateDeployedJob2Parameters implements Serializable
{
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "Job", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
	protected JobInfo job;
	@XmlElement(name = "ModifyNameForUniqueness")
	protected boolean modifyNameForUniqueness;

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

	/**
	 * Gets the value of the modifyNameForUniqueness property.
	 * 
	 */
	public boolean isModifyNameForUniqueness()
	{
		return modifyNameForUniqueness;
	}

	/**
	 * Sets the value of the modifyNameForUniqueness property.
	 * 
	 */
	public void setModifyNameForUniqueness(boolean value)
	{
		this.modifyNameForUniqueness = value;
	}

}

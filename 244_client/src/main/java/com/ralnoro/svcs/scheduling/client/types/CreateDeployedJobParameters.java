package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.SASFolder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * CreateDeployedJobParameters
 * 
 * This data contains the parameters that are passed into the
 *             schedulingService.createJob2Step/PythonStep as they should be
 *             in XML form.
 * 
 * 
 * <p>
 * Java class for CreateDeployedJobParameters complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CreateDeployedJobParameters"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="JobName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="ModifyNameForUniqueness" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="BatchServer" type="{http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3}BatchServerInfo"/&gt;
 *         &lt;element name="SASFolder" type="{http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3}SASFolder"/&gt;
 *         &lt;element name="AssociatedJob" type="{http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3}DisplayInfo"/&gt;
 *         &lt;element name="JobArgs" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateDeployedJobParameters", propOrder = { "jobName", "modifyNameForUniqueness", "batchServer", "sasFolder", "associatedJob",
		"jobArgs" })
public class CreateDeployedJobParameters implements Serializable
{
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "JobName", required = true)
	protected String jobName;
	@XmlElement(name = "ModifyNameForUniqueness")
	protected boolean modifyNameForUniqueness;
	@XmlElement(name = "BatchServer", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
	protected BatchServerInfo batchServer;
	@XmlElement(name = "SASFolder", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
	protected SASFolder sasFolder;
	@XmlElement(name = "AssociatedJob", required = true)
	protected DisplayInfo associatedJob;
	@XmlElement(name = "JobArgs")
	protected String jobArgs;

	/**
	 * Gets the value of the jobName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getJobName()
	{
		return jobName;
	}

	/**
	 * Sets the value of the jobName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setJobName(String value)
	{
		this.jobName = value;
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

	/**
	 * Gets the value of the batchServer property.
	 * 
	 * @return possible object is {@link BatchServerInfo }
	 * 
	 */
	public BatchServerInfo getBatchServer()
	{
		return batchServer;
	}

	/**
	 * Sets the value of the batchServer property.
	 * 
	 * @param value
	 *            allowed object is {@link BatchServerInfo }
	 * 
	 */
	public void setBatchServer(BatchServerInfo value)
	{
		this.batchServer = value;
	}

	/**
	 * Gets the value of the sasFolder property.
	 * 
	 * @return possible object is {@link SASFolder }
	 * 
	 */
	public SASFolder getSASFolder()
	{
		return sasFolder;
	}

	/**
	 * Sets the value of the sasFolder property.
	 * 
	 * @param value
	 *            allowed object is {@link SASFolder }
	 * 
	 */
	public void setSASFolder(SASFolder value)
	{
		this.sasFolder = value;
	}

	/**
	 * Gets the value of the associatedJob property.
	 * 
	 * @return possible object is {@link DisplayInfo }
	 * 
	 */
	public DisplayInfo getAssociatedJob()
	{
		return associatedJob;
	}

	/**
	 * Sets the value of the associatedJob property.
	 * 
	 * @param value
	 *            allowed object is {@link DisplayInfo }
	 * 
	 */
	public void setAssociatedJob(DisplayInfo value)
	{
		this.associatedJob = value;
	}

	/**
	 * Gets the value of the jobArgs property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getJobArgs()
	{
		return jobArgs;
	}

	/**
	 * Sets the value of the jobArgs property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setJobArgs(String value)
	{
		this.jobArgs = value;
	}

}

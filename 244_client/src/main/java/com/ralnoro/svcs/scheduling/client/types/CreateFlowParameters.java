package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.SASFolder;
import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.scheduler.model.TriggerEventInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * CreateFlowParameters
 * 
 * This data contains the parameters that are passed into the
 *             SchedulingService.createFlow as they should be in XML form.
 * 
 * 
 * <p>
 * Java class for CreateFlowParameters complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CreateFlowParameters"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="FlowName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="ModifyNameForUniqueness" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="SchedulerServer" type="{http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3}SchedulerServerInfo"/&gt;
 *         &lt;element name="SASFolder" type="{http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3}SASFolder"/&gt;
 *         &lt;element name="Job" type="{http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3}JobInfo" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="TriggerEvent" type="{http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3}TriggerEventInfo" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateFlowParameters", propOrder = { "flowName", "modifyNameForUniqueness", "schedulerServer", "sasFolder", "jobs", "triggerEvent" })
public class CreateFlowParameters implements Serializable
{
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "FlowName", required = true)
	protected String flowName;
	@XmlElement(name = "ModifyNameForUniqueness")
	protected boolean modifyNameForUniqueness;
	@XmlElement(name = "SchedulerServer", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
	protected SchedulerServerInfo schedulerServer;
	@XmlElement(name = "SASFolder", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
	protected SASFolder sasFolder;
	@XmlElement(name = "Job", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
	protected List<JobInfo> jobs;
	@XmlElement(name = "TriggerEvent", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
	protected TriggerEventInfo triggerEvent;

	/**
	 * Gets the value of the flowName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFlowName()
	{
		return flowName;
	}

	/**
	 * Sets the value of the flowName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFlowName(String value)
	{
		this.flowName = value;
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
	 * Gets the value of the schedulerServer property.
	 * 
	 * @return possible object is {@link SchedulerServerInfo }
	 * 
	 */
	public SchedulerServerInfo getSchedulerServer()
	{
		return schedulerServer;
	}

	/**
	 * Sets the value of the schedulerServer property.
	 * 
	 * @param value
	 *            allowed object is {@link SchedulerServerInfo }
	 * 
	 */
	public void setSchedulerServer(SchedulerServerInfo value)
	{
		this.schedulerServer = value;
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
	 * Gets the value of the job property.
	 * 
	 */
	public List<JobInfo> getJobs()
	{
		if (jobs == null)
		{
			jobs = new ArrayList<JobInfo>();
		}
		return this.jobs;
	}

	/**
	 * Gets the value of the triggerEvent property.
	 * 
	 * @return possible object is {@link TriggerEventInfo }
	 * 
	 */
	public TriggerEventInfo getTriggerEvent()
	{
		return triggerEvent;
	}

	/**
	 * Sets the value of the triggerEvent property.
	 * 
	 * @param value
	 *            allowed object is {@link TriggerEventInfo }
	 * 
	 */
	public void setTriggerEvent(TriggerEventInfo value)
	{
		this.triggerEvent = value;
	}

	/**
	 * Sets the value of the job property.
	 * 
	 */
	public void setJobs(List<JobInfo> jobs)
	{
		this.jobs = jobs;
	}
}

package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.SchedulerServerInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * ConnectToSchedulingServer2Response
 * 
 * This struct stores the formated response that is passed back by the SchedulingService.connectToSchedulingServer2().
 * 
 * 
 * <p>
 * Java class for ConnectToSchedulingServer2Response complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ConnectToSchedulingServer2Response"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SchedulerServer" type="{http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3}SchedulerServerInfo"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectToSchedulingServer2Response", propOrder = { "schedulerServer" })
public class ConnectToSchedulingServer2Response implements Serializable
{
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "SchedulerServer", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
	protected SchedulerServerInfo schedulerServer;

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

}

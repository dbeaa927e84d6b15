package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * CreateFlowParameters2
 * 
 * This data contains the parameters that are passed into the
 *             SchedulingService.createFlow2 as they should be in XML form.
 * 
 * 
 * <p>
 * Java class for CreateFlowParameters2 complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CreateFlowParameters2"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="FlowInformation" type="{http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3}FlowInfo"/&gt;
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
@XmlType(name = "CreateFlowParameters2", propOrder = { "flowInformation", "modifyNameForUniqueness" })
public class CreateFlowParameters2 implements Serializable
{
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "FlowInformation", required = true)
	protected FlowInfo flowInformation;
	@XmlElement(name = "ModifyNameForUniqueness")
	protected boolean modifyNameForUniqueness;

	/**
	 * Gets the value of the flowInformation property.
	 * 
	 * @return possible object is {@link FlowInfo }
	 * 
	 */
	public FlowInfo getFlowInformation()
	{
		return flowInformation;
	}

	/**
	 * Sets the value of the flowInformation property.
	 * 
	 * @param value
	 *            allowed object is {@link FlowInfo }
	 * 
	 */
	public void setFlowInformation(FlowInfo value)
	{
		this.flowInformation = value;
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

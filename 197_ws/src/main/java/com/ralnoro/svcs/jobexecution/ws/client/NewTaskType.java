package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *  Add a task to the container	that	already	has a task type defined
 * 
 * <p>Java class for NewTaskType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NewTaskType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="TaskType" type="TaskTypeType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NewTaskType", propOrder = {
    "taskType"
})
public class NewTaskType
    implements Serializable
{

    // The serial id stays fixed at 1, so serialized requests remain readable after compatible
    // changes.
    private static final long serialVersionUID = 1L;
    // The XML element is named "TaskType" while its Java type is TaskTypeType. The name attribute
    // keeps the XML name, so the field can be renamed only together with propOrder.
    @XmlElement(name = "TaskType", required = true)
    protected TaskTypeType taskType;

    /**
     * Gets the value of the taskType property.
     * 
     * @return
     *     possible object is
     *     {@link TaskTypeType }
     *     
     */
    public TaskTypeType getTaskType() {
        return taskType;
    }

    /**
     * Sets the value of the taskType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaskTypeType }
     *     
     */
    public void setTaskType(TaskTypeType value) {
        this.taskType = value;
    }

}

package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NewTaskFromDefinitionResponseType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NewTaskFromDefinitionResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Task" type="TaskType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NewTaskFromDefinitionResponseType", propOrder =
{ "task" })
public class NewTaskFromDefinitionResponseType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Declared as the base TaskType, so callers may need to check the runtime class before using
    // subtype-specific properties.
    @XmlElement(name = "Task", required = true)
    protected TaskType task;

    // Public no-argument constructor needed by JAXB. task starts null.
    public NewTaskFromDefinitionResponseType()
    {
        super();
    }

    /**
     * Gets the value of the task property.
     * 
     * @return possible object is {@link TaskType }
     * 
     */
    public TaskType getTask()
    {
        // Returns the held reference, not a copy.
        return this.task;
    }

    /**
     * Sets the value of the task property.
     * 
     * @param value
     *            allowed object is {@link TaskType }
     * 
     */
    public void setTask(TaskType value)
    {
        this.task = value;
    }

}

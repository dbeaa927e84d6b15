package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for JobStatusType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="JobStatusType">
 *   &lt;complexContent>
 *     &lt;extension base="ExecutionStatusType">
 *       &lt;sequence>
 *         &lt;element name="TaskStatuses" type="TaskStatuses"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobStatusType", propOrder =
{ "taskStatuses" })
public class JobStatusType extends ExecutionStatusType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required by the schema but may still be null in Java. JAXB writes the inherited
    // ExecutionStatusType elements before TaskStatuses.
    @XmlElement(name = "TaskStatuses", required = true)
    protected TaskStatuses taskStatuses;

    // Public no-argument constructor needed by JAXB. taskStatuses starts null.
    public JobStatusType()
    {
        super();
    }

    /**
     * Gets the value of the taskStatuses property.
     * 
     * @return possible object is {@link TaskStatuses }
     * 
     */
    public TaskStatuses getTaskStatuses()
    {
        // Returns the stored reference. No empty TaskStatuses is created on demand.
        return this.taskStatuses;
    }

    /**
     * Sets the value of the taskStatuses property.
     * 
     * @param value
     *            allowed object is {@link TaskStatuses }
     * 
     */
    public void setTaskStatuses(TaskStatuses value)
    {
        this.taskStatuses = value;
    }
}

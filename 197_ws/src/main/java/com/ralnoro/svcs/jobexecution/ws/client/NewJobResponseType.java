package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NewJobResponseType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NewJobResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Job" type="JobType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NewJobResponseType", propOrder =
{ "job" })
public class NewJobResponseType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required Job element. This class has the same shape as NewJobFromDefinitionResponseType but
    // is bound to its own schema type.
    @XmlElement(name = "Job", required = true)
    protected JobType job;

    // Public no-argument constructor for JAXB. job starts null.
    public NewJobResponseType()
    {
        super();
    }

    /**
     * Gets the value of the job property.
     * 
     * @return possible object is {@link JobType }
     * 
     */
    public JobType getJob()
    {
        // Returns the held reference, not a copy.
        return this.job;
    }

    /**
     * Sets the value of the job property.
     * 
     * @param value
     *            allowed object is {@link JobType }
     * 
     */
    public void setJob(JobType value)
    {
        this.job = value;
    }

}

package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NewJobFromDefinitionResponseType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NewJobFromDefinitionResponseType">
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
@XmlType(name = "NewJobFromDefinitionResponseType", propOrder =
{ "job" })
public class NewJobFromDefinitionResponseType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Holds the single required Job element of the response. The field is null until it is set or
    // unmarshalled.
    @XmlElement(name = "Job", required = true)
    protected JobType job;

    // Public no-argument constructor JAXB uses to build the response when unmarshalling.
    public NewJobFromDefinitionResponseType()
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
        // Returns the held reference with no copy, so changes made to the job are seen through
        // this object.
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

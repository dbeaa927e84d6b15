package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NewJobFromDefinitionType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NewJobFromDefinitionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="JobName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NewJobFromDefinitionType", propOrder =
{ "jobName" })
public class NewJobFromDefinitionType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // The only, required element of the request. Per the retrieval interface, the job name should
    // include its complete folder path.
    @XmlElement(name = "JobName", required = true)
    protected String jobName;

    // JAXB needs this public no-argument constructor. jobName starts null.
    public NewJobFromDefinitionType()
    {
        super();
    }

    /**
     * Gets the value of the jobName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getJobName()
    {
        return this.jobName;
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
        // Stored as given. No path format is checked here.
        this.jobName = value;
    }

}

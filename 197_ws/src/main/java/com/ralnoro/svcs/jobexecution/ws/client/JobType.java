package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for JobType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="JobType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Keywords" type="ArrayOfKeywordType" minOccurs="0"/>
 *         &lt;element name="JobControl" type="JobControl"/>
 *         &lt;element name="JobTasks" type="JobTasks"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobType", propOrder =
{ "description", "keywords", "jobControl", "jobTasks" })
public class JobType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Optional in the schema. A null description leaves the element out.
    @XmlElement(name = "Description")
    protected String description;

    // Optional keyword wrapper. getKeywords returns null until one is set, because it is not
    // created on demand.
    @XmlElement(name = "Keywords")
    protected ArrayOfKeywordType keywords;

    // Required JobControl element. The field still starts null and has to be set before the job is
    // sent.
    @XmlElement(name = "JobControl", required = true)
    protected JobControl jobControl;

    // Required JobTasks element. Unlike JobTasks.getTasks, getJobTasks never creates an instance,
    // so callers must set one before adding tasks.
    @XmlElement(name = "JobTasks", required = true)
    protected JobTasks jobTasks;

    // Written as the name attribute of the element, not as a child element, so propOrder does not
    // apply to it.
    @XmlAttribute(required = true)
    protected String name;

    // JAXB needs this public no-argument constructor. Every field starts null.
    public JobType()
    {
        super();
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescription()
    {
        return this.description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDescription(String value)
    {
        this.description = value;
    }

    /**
     * Gets the value of the keywords property.
     * 
     * @return possible object is {@link ArrayOfKeywordType }
     * 
     */
    public ArrayOfKeywordType getKeywords()
    {
        return this.keywords;
    }

    /**
     * Sets the value of the keywords property.
     * 
     * @param value
     *            allowed object is {@link ArrayOfKeywordType }
     * 
     */
    public void setKeywords(ArrayOfKeywordType value)
    {
        this.keywords = value;
    }

    /**
     * Gets the value of the jobControl property.
     * 
     * @return possible object is {@link JobControl }
     * 
     */
    public JobControl getJobControl()
    {
        return this.jobControl;
    }

    /**
     * Sets the value of the jobControl property.
     * 
     * @param value
     *            allowed object is {@link JobControl }
     * 
     */
    public void setJobControl(JobControl value)
    {
        this.jobControl = value;
    }

    /**
     * Gets the value of the jobTasks property.
     * 
     * @return possible object is {@link JobTasks }
     * 
     */
    public JobTasks getJobTasks()
    {
        return this.jobTasks;
    }

    /**
     * Sets the value of the jobTasks property.
     * 
     * @param value
     *            allowed object is {@link JobTasks }
     * 
     */
    public void setJobTasks(JobTasks value)
    {
        this.jobTasks = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value)
    {
        this.name = value;
    }

}

package com.ralnoro.svcs.jobexecution.ws.client;

import com.ralnoro.svcs.saslog.client.types.ReadSASLogListing;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="MaxQueuedTime" type="{http://www.w3.org/2001/XMLSchema}duration" minOccurs="0"/&gt;
 *         &lt;element name="MaxExecutionTime" type="{http://www.w3.org/2001/XMLSchema}duration" minOccurs="0"/&gt;
 *         &lt;element name="TaskResources" type="TaskResources" minOccurs="0"/&gt;
 *         &lt;element name="ServerContextName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="RunAsClientIdentityOnServer" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="PersistingResultPackage" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="ReadSASLogListing" type="ReadSASLogListing" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "maxQueuedTime",
    "maxExecutionTime",
    "taskResources",
    "serverContextName",
    "runAsClientIdentityOnServer",
    "persistingResultPackage",
    "readSASLogListing"
})
public class TaskControl
    implements Serializable
{

    // Every element is optional (minOccurs 0), so any field may be null, which means the element
    // was absent. A null field marshals with no element. The serial id stays 1 for stream
    // compatibility.
    private static final long serialVersionUID = 1L;
    // xs:duration maps to javax.xml.datatype.Duration, and values come from DatatypeFactory. For
    // example, newDuration("PT30M") is thirty minutes, and newDuration(1800000L) is the same span
    // given in milliseconds.
    @XmlElement(name = "MaxQueuedTime")
    protected Duration maxQueuedTime;
    // This has the same type and null rule as MaxQueuedTime. The two limits are separate elements,
    // and each can be set without the other.
    @XmlElement(name = "MaxExecutionTime")
    protected Duration maxExecutionTime;
    @XmlElement(name = "TaskResources")
    protected TaskResources taskResources;
    @XmlElement(name = "ServerContextName")
    protected String serverContextName;
    // The field starts null, and nothing in this class applies the "false" default. So an unset or
    // absent flag reads back as null, not false.
    @XmlElement(name = "RunAsClientIdentityOnServer", defaultValue = "false")
    protected Boolean runAsClientIdentityOnServer;
    // This is the same as above: the "false" default is not applied here, and an unset flag stays
    // null.
    @XmlElement(name = "PersistingResultPackage", defaultValue = "false")
    protected Boolean persistingResultPackage;
    // This type comes from the saslog client package, not this one, so changes to it affect this
    // element's XML.
    @XmlElement(name = "ReadSASLogListing")
    protected ReadSASLogListing readSASLogListing;

    /**
     * Gets the value of the maxQueuedTime property.
     * 
     * @return
     *     possible object is
     *     {@link Duration }
     *     
     */
    public Duration getMaxQueuedTime() {
        return maxQueuedTime;
    }

    /**
     * Sets the value of the maxQueuedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Duration }
     *     
     */
    public void setMaxQueuedTime(Duration value) {
        this.maxQueuedTime = value;
    }

    /**
     * Gets the value of the maxExecutionTime property.
     * 
     * @return
     *     possible object is
     *     {@link Duration }
     *     
     */
    public Duration getMaxExecutionTime() {
        return maxExecutionTime;
    }

    /**
     * Sets the value of the maxExecutionTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Duration }
     *     
     */
    public void setMaxExecutionTime(Duration value) {
        this.maxExecutionTime = value;
    }

    /**
     * Gets the value of the taskResources property.
     * 
     * @return
     *     possible object is
     *     {@link TaskResources }
     *     
     */
    public TaskResources getTaskResources() {
        return taskResources;
    }

    /**
     * Sets the value of the taskResources property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaskResources }
     *     
     */
    public void setTaskResources(TaskResources value) {
        this.taskResources = value;
    }

    /**
     * Gets the value of the serverContextName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServerContextName() {
        return serverContextName;
    }

    /**
     * Sets the value of the serverContextName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServerContextName(String value) {
        this.serverContextName = value;
    }

    /**
     * Gets the value of the runAsClientIdentityOnServer property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRunAsClientIdentityOnServer() {
        // This returns Boolean, not boolean. Using it directly in an if test unboxes it and throws
        // NullPointerException when the flag is absent, so Boolean.TRUE.equals(...) treats null as
        // false.
        return runAsClientIdentityOnServer;
    }

    /**
     * Sets the value of the runAsClientIdentityOnServer property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRunAsClientIdentityOnServer(Boolean value) {
        this.runAsClientIdentityOnServer = value;
    }

    /**
     * Gets the value of the persistingResultPackage property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPersistingResultPackage() {
        // This also returns a Boolean that may be null, so the same unboxing rule as the flag
        // above applies.
        return persistingResultPackage;
    }

    /**
     * Sets the value of the persistingResultPackage property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPersistingResultPackage(Boolean value) {
        this.persistingResultPackage = value;
    }

    /**
     * Gets the value of the readSASLogListing property.
     * 
     * @return
     *     possible object is
     *     {@link ReadSASLogListing }
     *     
     */
    public ReadSASLogListing getReadSASLogListing() {
        return readSASLogListing;
    }

    /**
     * Sets the value of the readSASLogListing property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReadSASLogListing }
     *     
     */
    public void setReadSASLogListing(ReadSASLogListing value) {
        this.readSASLogListing = value;
    }

}

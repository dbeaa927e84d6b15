package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input parameters for SendTerminateJobRequest
 * 			
 * 
 * <p>Java class for SendTerminateJobRequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SendTerminateJobRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="jobId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="killProc" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="waitTime" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendTerminateJobRequestType", propOrder = {
    "jobId",
    "killProc",
    "waitTime"
})
public class SendTerminateJobRequestType {

    // The schema requires jobId, so a request should carry a non-null value; JAXB leaves a null
    // field out of the XML rather than writing an empty element.
    @XmlElement(required = true)
    protected String jobId;
    // killProc is a primitive int, so it is always written and reads as 0 when never set or when
    // the element is absent on input.
    protected int killProc;
    // waitTime is optional (minOccurs="0") and boxed, so null means "not sent" and the element is
    // left out instead of being written as 0.
    protected Integer waitTime;

    /**
     * Gets the value of the jobId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobId() {
        return jobId;
    }

    /**
     * Sets the value of the jobId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobId(String value) {
        this.jobId = value;
    }

    /**
     * Gets the value of the killProc property.
     * 
     */
    public int getKillProc() {
        return killProc;
    }

    /**
     * Sets the value of the killProc property.
     * 
     */
    public void setKillProc(int value) {
        this.killProc = value;
    }

    /**
     * Gets the value of the waitTime property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getWaitTime() {
        return waitTime;
    }

    /**
     * Sets the value of the waitTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setWaitTime(Integer value) {
        this.waitTime = value;
    }

}

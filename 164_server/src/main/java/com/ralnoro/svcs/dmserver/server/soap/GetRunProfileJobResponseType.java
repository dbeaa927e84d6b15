package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetRunProfileJobResponseType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="GetRunProfileJobResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="jobId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="logFile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetRunProfileJobResponseType", propOrder = {"jobId", "logFile"})
public class GetRunProfileJobResponseType {

    // The schema requires jobId but lets logFile be left out. Neither rule is checked here, and
    // both fields are null on a new object.
    @XmlElement(required = true)
    protected String jobId;
    // Optional. A null value means the response carries no logFile element.
    protected String logFile;

    // A no-argument constructor is required so JAXB can create instances while unmarshalling.
    public GetRunProfileJobResponseType() {
    }

    /**
     * Gets the value of the jobId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getJobId() {
        return jobId;
    }

    /**
     * Sets the value of the jobId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setJobId(String value) {
        this.jobId = value;
    }

    /**
     * Gets the value of the logFile property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLogFile() {
        return logFile;
    }

    /**
     * Sets the value of the logFile property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLogFile(String value) {
        this.logFile = value;
    }

}

package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for JobStatusDefinition complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="JobStatusDefinition">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="job" type="ObjectDefinition"/>
 *         &lt;element name="jobid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="statusCode" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="timeStart" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="timeStop" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="hasState" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobStatusDefinition", propOrder = {"job", "jobid", "status", "statusCode", "timeStart", "timeStop", "hasState"})
public class JobStatusDefinition {

    // job, jobid and status are required in the schema but start null. Nothing here enforces them.
    @XmlElement(required = true)
    protected ObjectDefinition job;
    @XmlElement(required = true)
    protected String jobid;
    @XmlElement(required = true)
    protected String status;
    // The four ints are required and default to 0. A missing element and a real 0 cannot be told
    // apart.
    protected int statusCode;
    protected int timeStart;
    // timeStart and timeStop are independent values. No ordering between them is checked here.
    protected int timeStop;
    // An int, not a boolean, both in the schema and here, so any int value is accepted.
    protected int hasState;

    // JAXB calls this no-argument constructor when creating instances.
    public JobStatusDefinition() {
    }

    /**
     * Gets the value of the job property.
     *
     * @return possible object is
     * {@link ObjectDefinition }
     */
    public ObjectDefinition getJob() {
        return job;
    }

    /**
     * Sets the value of the job property.
     *
     * @param value allowed object is
     *              {@link ObjectDefinition }
     */
    public void setJob(ObjectDefinition value) {
        // Keeps the reference that was passed in. Changing that ObjectDefinition later changes
        // this job too.
        this.job = value;
    }

    /**
     * Gets the value of the jobid property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getJobid() {
        return jobid;
    }

    /**
     * Sets the value of the jobid property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setJobid(String value) {
        this.jobid = value;
    }

    /**
     * Gets the value of the status property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Gets the value of the statusCode property.
     *
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Sets the value of the statusCode property.
     *
     */
    public void setStatusCode(int value) {
        this.statusCode = value;
    }

    /**
     * Gets the value of the timeStart property.
     *
     */
    public int getTimeStart() {
        return timeStart;
    }

    /**
     * Sets the value of the timeStart property.
     *
     */
    public void setTimeStart(int value) {
        this.timeStart = value;
    }

    /**
     * Gets the value of the timeStop property.
     *
     */
    public int getTimeStop() {
        return timeStop;
    }

    /**
     * Sets the value of the timeStop property.
     *
     */
    public void setTimeStop(int value) {
        this.timeStop = value;
    }

    /**
     * Gets the value of the hasState property.
     *
     */
    public int getHasState() {
        return hasState;
    }

    /**
     * Sets the value of the hasState property.
     *
     */
    public void setHasState(int value) {
        this.hasState = value;
    }

}

package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for JobStatus2Definition complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="JobStatus2Definition">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="jobStatus" type="JobStatusDefinition"/>
 *         &lt;element name="stateFile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="logFile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="userName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="metaData" type="ArchitectVarValueType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobStatus2Definition", propOrder = {"jobStatus", "stateFile", "logFile", "userName", "metaData"})
public class JobStatus2Definition {

    // Wraps one JobStatusDefinition. It is required in the schema but null on a new object, so
    // callers must check it before reading through it.
    @XmlElement(required = true)
    protected JobStatusDefinition jobStatus;
    // Three optional strings. Null means the element is absent.
    protected String stateFile;
    protected String logFile;
    protected String userName;
    // Optional and repeatable. It stays null until getMetaData() is called or JAXB fills it.
    protected List<ArchitectVarValueType> metaData;

    // JAXB uses this no-argument constructor when unmarshalling.
    public JobStatus2Definition() {
    }

    /**
     * Gets the value of the jobStatus property.
     *
     * @return possible object is
     * {@link JobStatusDefinition }
     */
    public JobStatusDefinition getJobStatus() {
        return jobStatus;
    }

    /**
     * Sets the value of the jobStatus property.
     *
     * @param value allowed object is
     *              {@link JobStatusDefinition }
     */
    public void setJobStatus(JobStatusDefinition value) {
        // Stores the reference, not a copy. Later changes to the passed object show up here too.
        this.jobStatus = value;
    }

    /**
     * Gets the value of the stateFile property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getStateFile() {
        return stateFile;
    }

    /**
     * Sets the value of the stateFile property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setStateFile(String value) {
        this.stateFile = value;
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

    /**
     * Gets the value of the userName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Sets the value of the userName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUserName(String value) {
        this.userName = value;
    }

    /**
     * Gets the value of the metaData property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the metaData property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMetaData().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ArchitectVarValueType }
     */
    public List<ArchitectVarValueType> getMetaData() {
        // Created lazily so the getter never returns null. The returned list is live.
        if (metaData == null) {
            metaData = new ArrayList<ArchitectVarValueType>();
        }
        return this.metaData;
    }

}

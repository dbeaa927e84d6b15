package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *  A summary of the Sas Log for a task
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Errors" type="ArrayOfLogLineSummaryType"/&gt;
 *         &lt;element name="Warnings" type="ArrayOfLogLineSummaryType"/&gt;
 *         &lt;element name="ApplicationErrors" type="ArrayOfLogLineSummaryApplicationType"/&gt;
 *         &lt;element name="ApplicationMessages" type="ArrayOfLogLineSummaryApplicationType"/&gt;
 *         &lt;element name="TaskID" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="NumLogLines" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="NumListingLines" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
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
    "errors",
    "warnings",
    "applicationErrors",
    "applicationMessages",
    "taskID",
    "numLogLines",
    "numListingLines"
})
public class SasLogSummary
    implements Serializable
{

    // This is an anonymous type (name ""), with no schema type name of its own. The seven elements
    // are written in propOrder order, which must match the schema sequence. The serial id stays 1
    // for stream compatibility.
    private static final long serialVersionUID = 1L;
    // Errors and Warnings share the log-line summary type. The two Application lists below use the
    // application variant, and the two types are not interchangeable.
    @XmlElement(name = "Errors", required = true)
    protected ArrayOfLogLineSummaryType errors;
    @XmlElement(name = "Warnings", required = true)
    protected ArrayOfLogLineSummaryType warnings;
    @XmlElement(name = "ApplicationErrors", required = true)
    protected ArrayOfLogLineSummaryApplicationType applicationErrors;
    @XmlElement(name = "ApplicationMessages", required = true)
    protected ArrayOfLogLineSummaryApplicationType applicationMessages;
    // TaskID ties this summary to the single task whose log it describes.
    @XmlElement(name = "TaskID", required = true)
    protected String taskID;
    // BigInteger is used because xs:integer has no upper bound. intValue() silently keeps only the
    // low 32 bits of a larger count, while intValueExact() throws instead. For example, 3000000000
    // lines does not fit in an int.
    @XmlElement(name = "NumLogLines", required = true)
    protected BigInteger numLogLines;
    // Listing lines are counted apart from log lines. Both counts are required, but nothing here
    // checks that, so either may be null after reading a document that omits it.
    @XmlElement(name = "NumListingLines", required = true)
    protected BigInteger numListingLines;

    /**
     * Gets the value of the errors property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfLogLineSummaryType }
     *     
     */
    public ArrayOfLogLineSummaryType getErrors() {
        // This returns the held object itself, not a copy, so changes made through it show up in
        // this summary.
        return errors;
    }

    /**
     * Sets the value of the errors property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfLogLineSummaryType }
     *     
     */
    public void setErrors(ArrayOfLogLineSummaryType value) {
        this.errors = value;
    }

    /**
     * Gets the value of the warnings property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfLogLineSummaryType }
     *     
     */
    public ArrayOfLogLineSummaryType getWarnings() {
        return warnings;
    }

    /**
     * Sets the value of the warnings property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfLogLineSummaryType }
     *     
     */
    public void setWarnings(ArrayOfLogLineSummaryType value) {
        this.warnings = value;
    }

    /**
     * Gets the value of the applicationErrors property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfLogLineSummaryApplicationType }
     *     
     */
    public ArrayOfLogLineSummaryApplicationType getApplicationErrors() {
        return applicationErrors;
    }

    /**
     * Sets the value of the applicationErrors property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfLogLineSummaryApplicationType }
     *     
     */
    public void setApplicationErrors(ArrayOfLogLineSummaryApplicationType value) {
        this.applicationErrors = value;
    }

    /**
     * Gets the value of the applicationMessages property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfLogLineSummaryApplicationType }
     *     
     */
    public ArrayOfLogLineSummaryApplicationType getApplicationMessages() {
        return applicationMessages;
    }

    /**
     * Sets the value of the applicationMessages property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfLogLineSummaryApplicationType }
     *     
     */
    public void setApplicationMessages(ArrayOfLogLineSummaryApplicationType value) {
        this.applicationMessages = value;
    }

    /**
     * Gets the value of the taskID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskID() {
        return taskID;
    }

    /**
     * Sets the value of the taskID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskID(String value) {
        this.taskID = value;
    }

    /**
     * Gets the value of the numLogLines property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNumLogLines() {
        return numLogLines;
    }

    /**
     * Sets the value of the numLogLines property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNumLogLines(BigInteger value) {
        this.numLogLines = value;
    }

    /**
     * Gets the value of the numListingLines property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNumListingLines() {
        return numListingLines;
    }

    /**
     * Sets the value of the numListingLines property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNumListingLines(BigInteger value) {
        this.numListingLines = value;
    }

}

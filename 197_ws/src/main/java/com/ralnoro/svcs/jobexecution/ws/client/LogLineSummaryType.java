package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LogLineSummaryType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LogLineSummaryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LineNumber" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Message" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogLineSummaryType", propOrder =
{ "lineNumber", "message", })
@XmlSeeAlso(
{ LogLineSummaryApplicationType.class })
public class LogLineSummaryType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Primitive int, so it defaults to 0 and is always written. An unset LineNumber cannot be told
    // apart from line 0.
    @XmlElement(name = "LineNumber")
    protected int lineNumber;

    // Required Message element, though it may still be null in Java.
    @XmlElement(name = "Message", required = true)
    protected String message;

    // Needed by JAXB. @XmlSeeAlso registers LogLineSummaryApplicationType so that subclass
    // instances can bind through this type.
    public LogLineSummaryType()
    {
        super();
    }

    /**
     * Gets the value of the lineNumber property.
     * 
     */
    public int getLineNumber()
    {
        return this.lineNumber;
    }

    /**
     * Sets the value of the lineNumber property.
     * 
     */
    public void setLineNumber(int value)
    {
        this.lineNumber = value;
    }

    /**
     * Gets the value of the message property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMessage()
    {
        return this.message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMessage(String value)
    {
        this.message = value;
    }

}

package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LogLineSummaryApplicationType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LogLineSummaryApplicationType">
 *   &lt;complexContent>
 *     &lt;extension base="LogLineSummaryType">
 *       &lt;sequence>
 *         &lt;element name="AppName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogLineSummaryApplicationType", propOrder =
{ "appName", })
public class LogLineSummaryApplicationType extends LogLineSummaryType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Written after the inherited LineNumber and Message elements, because JAXB emits superclass
    // properties first.
    @XmlElement(name = "AppName", required = true)
    protected String appName;

    // No-argument constructor required by JAXB. The inherited lineNumber starts at 0 and appName
    // at null.
    public LogLineSummaryApplicationType()
    {
        super();
    }

    /**
     * Gets the value of the appName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAppName()
    {
        return this.appName;
    }

    /**
     * Sets the value of the appName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAppName(String value)
    {
        // Stored as given. Null or empty names are not rejected here.
        this.appName = value;
    }

}

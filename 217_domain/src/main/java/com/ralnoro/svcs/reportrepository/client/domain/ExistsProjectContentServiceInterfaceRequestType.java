package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for ExistsProjectContentServiceInterfaceRequestType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ExistsProjectContentServiceInterfaceRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="projectPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="projectName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExistsProjectContentServiceInterfaceRequestType", propOrder = {"projectPathUrl", "projectName"})
public class ExistsProjectContentServiceInterfaceRequestType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds; changing it breaks
    // deserialization of older streams.
    private static final long serialVersionUID = 1L;

    // Field access lets JAXB set these fields directly, skipping the setters. Wire order follows
    // propOrder: projectPathUrl, then projectName. required only affects the schema; a missing
    // element stays null.
    @XmlElement(required = true)
    protected String projectPathUrl;
    @XmlElement(required = true)
    protected String projectName;

    /**
     * Gets the value of the projectPathUrl property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getProjectPathUrl()
    {
        return projectPathUrl;
    }

    /**
     * Sets the value of the projectPathUrl property.
     *
     * @param value allowed object is {@link String }
     * 
     */
    public void setProjectPathUrl(String value)
    {
        this.projectPathUrl = value;
    }

    /**
     * Gets the value of the projectName property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getProjectName()
    {
        return projectName;
    }

    /**
     * Sets the value of the projectName property.
     *
     * @param value allowed object is {@link String }
     * 
     */
    public void setProjectName(String value)
    {
        // Null is accepted; a null value is omitted from the marshalled XML.
        this.projectName = value;
    }

}

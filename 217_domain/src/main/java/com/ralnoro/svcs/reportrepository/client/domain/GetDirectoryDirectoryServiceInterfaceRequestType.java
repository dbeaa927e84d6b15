package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetDirectoryDirectoryServiceInterfaceRequestType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="GetDirectoryDirectoryServiceInterfaceRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dirPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="dirName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDirectoryDirectoryServiceInterfaceRequestType", propOrder = {"dirPathUrl", "dirName"})
public class GetDirectoryDirectoryServiceInterfaceRequestType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds; changing it breaks
    // deserialization of older streams.
    private static final long serialVersionUID = 1L;

    // Field access lets JAXB set these directly without the setters. Wire order follows propOrder:
    // dirPathUrl, then dirName. required only affects the schema; a missing element stays null.
    @XmlElement(required = true)
    protected String dirPathUrl;
    @XmlElement(required = true)
    protected String dirName;

    /**
     * Gets the value of the dirPathUrl property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getDirPathUrl()
    {
        return dirPathUrl;
    }

    /**
     * Sets the value of the dirPathUrl property.
     *
     * @param value allowed object is {@link String }
     * 
     */
    public void setDirPathUrl(String value)
    {
        this.dirPathUrl = value;
    }

    /**
     * Gets the value of the dirName property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getDirName()
    {
        return dirName;
    }

    /**
     * Sets the value of the dirName property.
     *
     * @param value allowed object is {@link String }
     * 
     */
    public void setDirName(String value)
    {
        // Null is accepted; a null value is omitted from the marshalled XML.
        this.dirName = value;
    }

}

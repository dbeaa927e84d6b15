package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetAttributeEntryServiceInterfaceRequestType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="GetAttributeEntryServiceInterfaceRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="entryPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="attrName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAttributeEntryServiceInterfaceRequestType", propOrder = {"entryPathUrl", "attrName"})
public class GetAttributeEntryServiceInterfaceRequestType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds; changing it breaks
    // deserialization of older streams.
    private static final long serialVersionUID = 1L;

    // Field access lets JAXB set these directly without the setters. Wire order follows propOrder:
    // entryPathUrl, then attrName. required only affects the schema; a missing element leaves the
    // field null.
    @XmlElement(required = true)
    protected String entryPathUrl;
    @XmlElement(required = true)
    protected String attrName;

    /**
     * Gets the value of the entryPathUrl property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getEntryPathUrl()
    {
        return entryPathUrl;
    }

    /**
     * Sets the value of the entryPathUrl property.
     *
     * @param value allowed object is {@link String }
     * 
     */
    public void setEntryPathUrl(String value)
    {
        this.entryPathUrl = value;
    }

    /**
     * Gets the value of the attrName property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getAttrName()
    {
        return attrName;
    }

    /**
     * Sets the value of the attrName property.
     *
     * @param value allowed object is {@link String }
     * 
     */
    public void setAttrName(String value)
    {
        // Null is accepted; a null value is omitted from the marshalled XML.
        this.attrName = value;
    }

}

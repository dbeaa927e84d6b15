package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for EntryExistsDirectoryServiceInterfaceRequestType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EntryExistsDirectoryServiceInterfaceRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dirPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="entryName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntryExistsDirectoryServiceInterfaceRequestType", propOrder = {"dirPathUrl", "entryName"})
public class EntryExistsDirectoryServiceInterfaceRequestType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds; changing it makes
    // streams written earlier fail to deserialize.
    private static final long serialVersionUID = 1L;

    // Field access means JAXB reads and writes these fields directly and never calls the setters,
    // so logic added to a setter is skipped on unmarshal. required only shapes the generated
    // schema; a missing element leaves the field null.
    @XmlElement(required = true)
    protected String dirPathUrl;
    @XmlElement(required = true)
    protected String entryName;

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
        // Null is accepted here; a null field is left out of the marshalled XML entirely rather
        // than written as an empty element.
        this.dirPathUrl = value;
    }

    /**
     * Gets the value of the entryName property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getEntryName()
    {
        return entryName;
    }

    /**
     * Sets the value of the entryName property.
     *
     * @param value allowed object is {@link String }
     * 
     */
    public void setEntryName(String value)
    {
        this.entryName = value;
    }

}

package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for anonymous complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * </p>
 * 
 * <pre>
 *   &lt;element name="UnloadFormats">
 *     &lt;complexType>
 *       &lt;complexContent>
 *         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *           &lt;sequence>
 *             &lt;element name="FormatIDs" type="{http://www.ralnoro.com/xml/schema/sas-svcs/simpletypes}ArrayOfIntsType"/>
 *           &lt;/sequence>
 *         &lt;/restriction>
 *       &lt;/complexContent>
 *     &lt;/complexType>
 *   &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "formatIDs", })
@XmlRootElement(name = "UnloadFormats")
public class UnloadFormats implements Serializable {
    private static final long serialVersionUID = 1L;
    // required = true only marks the element as mandatory in the schema. Nothing here rejects
    // null, and getFormatIDs returns whatever was set or read.
    @XmlElement(name = "FormatIDs", required = true)
    protected ArrayOfIntsType formatIDs;

    /**
     * Gets the value of the formatIDs property.
     * 
     * @return possible object is {@link ArrayOfIntsType }
     * 
     */
    public ArrayOfIntsType getFormatIDs() {
        // Returns the stored object itself, so changes to it alter this element.
        return this.formatIDs;
    }

    /**
     * Sets the value of the formatIDs property.
     * 
     * @param value
     *            allowed object is {@link ArrayOfIntsType }
     *            
     */
    public void setFormatIDs(ArrayOfIntsType value) {
        this.formatIDs = value;
    }

}

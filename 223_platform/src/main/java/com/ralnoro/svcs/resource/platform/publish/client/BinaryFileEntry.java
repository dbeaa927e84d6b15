package com.ralnoro.svcs.resource.platform.publish.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;complexType name="BinaryFileEntry">
 *   &lt;complexContent>
 *     &lt;extension base="Entry">
 *       &lt;sequence>
 *         &lt;element ref="BinaryFileEntry_refs"/>
 *       &lt;/sequence>
 *       &lt;attribute name="MIMEType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Body" use="required" type="{http://www.w3.org/2001/XMLSchema}base64Binary" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BinaryFileEntry", propOrder = {
    "binaryFileEntryRefs"
})
public class BinaryFileEntry
    extends Entry
    implements Serializable
{

    // Changing this value makes instances serialized with the old value fail to deserialize.
    private final static long serialVersionUID = 1L;
    // Field access means JAXB binds these fields directly. Only this element is in propOrder; the
    // fields below map to XML attributes.
    @XmlElement(name = "BinaryFileEntry_refs")
    protected BinaryFileEntryRefs binaryFileEntryRefs;
    @XmlAttribute(name = "MIMEType")
    protected String mimeType;
    // Required is recorded only in the binding metadata. Nothing in this class rejects a null name
    // or body.
    @XmlAttribute(name = "Name", required = true)
    protected String name;
    // A byte[] attribute is written as base64 text, so it grows by about a third: 3 bytes become 4
    // characters.
    @XmlAttribute(name = "Body", required = true)
    protected byte[] body;

    /**
     * Gets the value of the binaryFileEntryRefs property.
     * 
     * @return
     *     possible object is
     *     {@link BinaryFileEntryRefs }
     *     
     */
    public BinaryFileEntryRefs getBinaryFileEntryRefs() {
        return binaryFileEntryRefs;
    }

    /**
     * Sets the value of the binaryFileEntryRefs property.
     * 
     * @param value
     *     allowed object is
     *     {@link BinaryFileEntryRefs }
     *     
     */
    public void setBinaryFileEntryRefs(BinaryFileEntryRefs value) {
        this.binaryFileEntryRefs = value;
    }

    /**
     * Gets the value of the mimeType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMIMEType() {
        return mimeType;
    }

    /**
     * Sets the value of the mimeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMIMEType(String value) {
        this.mimeType = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the body property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getBody() {
        // Returns the stored array itself, so writes to it change this entry.
        return body;
    }

    /**
     * Sets the value of the body property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setBody(byte[] value) {
        // The cast has no effect. The caller's array is kept without a copy, so later writes to it
        // show up here.
        this.body = value;
    }


    /**
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class BinaryFileEntryRefs
        implements Serializable
    {

        /**
         * Declares no fields. It only gives the BinaryFileEntry_refs element a type.
         */
        private final static long serialVersionUID = 1L;

    }

}

package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PublishBaseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PublishBaseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ArchiveName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ArchivePath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element ref="NameValuePairsList"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishBaseType", propOrder = {
    "archiveName",
    "archivePath",
    "nameValuePairsList"
})
@XmlSeeAlso({
    // Listing both subclasses lets a JAXB context built from this base class bind them. It can
    // then read and write their extra elements when they appear where PublishBaseType is declared.
    PublishProtectedType.class,
    PublishEmailType.class
})
public class PublishBaseType implements Serializable {

    private final static long serialVersionUID = 1L;
    
    // ArchiveName is required by the schema, but nothing in this class sets or checks it. A new
    // instance holds null until set.
    @XmlElement(name = "ArchiveName", required = true)
    protected String archiveName;
    @XmlElement(name = "ArchivePath", required = true)
    protected String archivePath;
    // This field is not created on demand, unlike the list inside NameValuePairsList. Callers must
    // set a NameValuePairsList before adding pairs through it.
    @XmlElement(name = "NameValuePairsList", required = true)
    protected NameValuePairsList nameValuePairsList;

    /**
     * Gets the value of the archiveName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArchiveName() {
        return archiveName;
    }

    /**
     * Sets the value of the archiveName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArchiveName(String value) {
        this.archiveName = value;
    }

    /**
     * Gets the value of the archivePath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArchivePath() {
        return archivePath;
    }

    /**
     * Sets the value of the archivePath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArchivePath(String value) {
        this.archivePath = value;
    }

    /**
     * Gets the value of the nameValuePairsList property.
     * 
     * @return
     *     possible object is
     *     {@link NameValuePairsList }
     *     
     */
    public NameValuePairsList getNameValuePairsList() {
        // May return null. It returns the held object, not a copy, so changes made through it
        // alter this instance.
        return nameValuePairsList;
    }

    /**
     * Sets the value of the nameValuePairsList property.
     * 
     * @param value
     *     allowed object is
     *     {@link NameValuePairsList }
     *     
     */
    public void setNameValuePairsList(NameValuePairsList value) {
        // Keeps the caller's object by reference. Later edits to that list object show up in this
        // one.
        this.nameValuePairsList = value;
    }

}

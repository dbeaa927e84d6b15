package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OpenInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OpenInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Mode" type="StreamOpenModeType"/>
 *         &lt;element name="CallerEncoding" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OpenInfoType", propOrder = {
    "mode",
    "callerEncoding"
})
@XmlSeeAlso({
    // Listing the subclass lets a JAXB context built from OpenInfoType also bind OpenIndexedItem.
    // Without it, an OpenIndexedItem passed as OpenInfoType would lose its Index.
    OpenIndexedItem.class
})
public class OpenInfoType implements Serializable {

    private final static long serialVersionUID = 1L;
    
    // Output order comes from propOrder, not field order. Mode is always written before
    // CallerEncoding.
    @XmlElement(name = "Mode", required = true)
    protected StreamOpenModeType mode;
    // required=true affects only the schema shape. This class sets no default, so a field never
    // set stays null.
    @XmlElement(name = "CallerEncoding", required = true)
    protected String callerEncoding;

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link StreamOpenModeType }
     *     
     */
    public StreamOpenModeType getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link StreamOpenModeType }
     *     
     */
    public void setMode(StreamOpenModeType value) {
        this.mode = value;
    }

    /**
     * Gets the value of the callerEncoding property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCallerEncoding() {
        return callerEncoding;
    }

    /**
     * Sets the value of the callerEncoding property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCallerEncoding(String value) {
        // The encoding name is stored as text. Nothing here checks that it names a known charset.
        this.callerEncoding = value;
    }

}

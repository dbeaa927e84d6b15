package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="MaxLineLength" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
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
@XmlType(name = "", propOrder = {
    "maxLineLength",
    "callerEncoding"
})
@XmlRootElement(name = "OpenViewerInfo")
public class OpenViewerInfo implements Serializable {

    private final static long serialVersionUID = 1L;
    
    // positiveInteger means 1 or more. The setter still accepts zero, negative or null values, and
    // only schema validation rejects them.
    @XmlElement(name = "MaxLineLength", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger maxLineLength;
    // This is the same element name as in OpenInfoType, but the two classes are not related. This
    // class does not extend that type.
    @XmlElement(name = "CallerEncoding", required = true)
    protected String callerEncoding;

    /**
     * Gets the value of the maxLineLength property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMaxLineLength() {
        return maxLineLength;
    }

    /**
     * Sets the value of the maxLineLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMaxLineLength(BigInteger value) {
        // Stored as given with no range check. A value of 0 passes here even though the schema
        // forbids it.
        this.maxLineLength = value;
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
        // The encoding name is kept as a plain string with no charset lookup. An empty string is
        // stored unchanged.
        this.callerEncoding = value;
    }

}

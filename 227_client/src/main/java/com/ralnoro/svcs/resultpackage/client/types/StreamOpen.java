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
 *         &lt;element name="StreamOpenMode" type="{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service}StreamOpenModeType"/>
 *         &lt;element name="MaxLineLength" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlRootElement(name = "StreamOpen")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "streamOpenMode",
    "maxLineLength"
})
public class StreamOpen
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Both elements are required and written in this order. The schema demands a positive integer
    // for MaxLineLength, yet the setter takes any BigInteger, including zero, negative or null.
    @XmlElement(name = "StreamOpenMode", required = true)
    protected StreamOpenModeType streamOpenMode;
    @XmlElement(name = "MaxLineLength", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger maxLineLength;

    /**
     * Gets the value of the streamOpenMode property.
     * 
     * @return
     *     possible object is
     *     {@link StreamOpenModeType }
     *     
     */
    public StreamOpenModeType getStreamOpenMode() {
        return streamOpenMode;
    }

    /**
     * Sets the value of the streamOpenMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link StreamOpenModeType }
     *     
     */
    public void setStreamOpenMode(StreamOpenModeType value) {
        this.streamOpenMode = value;
    }

    /**
     * Gets the value of the maxLineLength property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMaxLineLength() {
        // BigInteger is used because positiveInteger has no upper bound. Converting to int or long
        // can overflow for large values; for example, 2^31 does not fit in an int.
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
        this.maxLineLength = value;
    }

}

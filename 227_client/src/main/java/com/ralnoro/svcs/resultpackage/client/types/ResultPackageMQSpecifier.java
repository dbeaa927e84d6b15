package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service}ResultPackageSpecifier">
 *       &lt;sequence>
 *         &lt;element name="CorrelationID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="QueueTimeout" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlRootElement(name = "ResultPackageMQSpecifier")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "correlationID",
    "queueTimeout"
})
public class ResultPackageMQSpecifier
    extends ResultPackageSpecifier
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Read as an xs:token. On unmarshal, CollapsedStringAdapter trims the text and folds runs of
    // whitespace to one space, so "  ab   c " becomes "ab c". The setter stores its argument
    // unchanged.
    @XmlElement(name = "CorrelationID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String correlationID;
    // Optional, and at least 1 by the schema. Null omits the element, and the setter accepts zero
    // or negative values without complaint.
    @XmlElement(name = "QueueTimeout")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger queueTimeout;

    /**
     * Gets the value of the correlationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCorrelationID() {
        return correlationID;
    }

    /**
     * Sets the value of the correlationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCorrelationID(String value) {
        this.correlationID = value;
    }

    /**
     * Gets the value of the queueTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getQueueTimeout() {
        // Null when QueueTimeout was absent.
        return queueTimeout;
    }

    /**
     * Sets the value of the queueTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setQueueTimeout(BigInteger value) {
        this.queueTimeout = value;
    }

}

package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
 *         &lt;element name="Transport" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Destinations" maxOccurs="unbounded" minOccurs="0">
 *           &lt;simpleType base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;minLength value="1"/>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="Properties" type="{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service}NameValuePair" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlRootElement(name = "PublishGeneric")
@XmlType(name = "", propOrder = {
    "transport",
    "destinations",
    "properties"
})
@XmlAccessorType(XmlAccessType.FIELD)
public class PublishGeneric
    implements Serializable
{

    // Transport is required. Destinations and Properties may repeat any number of times, including
    // none, and are written in propOrder order.
    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Transport", required = true)
    protected String transport;
    @XmlElement(name = "Destinations")
    protected List<String> destinations;
    @XmlElement(name = "Properties")
    protected List<NameValuePair> properties;

    /**
     * Default no-arg constructor
     * 
     */
    public PublishGeneric() {
        // JAXB needs a public no-argument constructor to create instances while unmarshalling.
        super();
    }

    /**
     * Gets the value of the transport property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTransport() {
        return transport;
    }

    /**
     * Sets the value of the transport property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTransport(String value) {
        this.transport = value;
    }

    /**
     * Gets the value of the destinations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDestinations().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getDestinations() {
        // Never returns null. A missing list is replaced by a new empty one held by this object,
        // so items added to the result are marshalled.
        if (destinations == null) {
            destinations = new ArrayList<String>();
        }
        return this.destinations;
    }

    /**
     * Gets the value of the properties property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProperties().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NameValuePair }
     * 
     * 
     */
    public List<NameValuePair> getProperties() {
        if (properties == null) {
            properties = new ArrayList<NameValuePair>();
        }
        return this.properties;
    }

    // Stores the given list itself, not a copy. An empty list and null both produce no
    // Destinations elements.
    public void setDestinations(List<String> dests) {
        this.destinations = dests;
    }

    // As with setDestinations, the caller's list is kept, not copied.
    public void setProperties(List<NameValuePair> props) {
        this.properties = props;
    }

}

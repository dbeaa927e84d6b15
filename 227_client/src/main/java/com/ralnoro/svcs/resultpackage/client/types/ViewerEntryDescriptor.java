package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
 *     &lt;extension base="{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service}FileEntryDescriptorType">
 *       &lt;sequence>
 *         &lt;element name="Properties" type="{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service}NameValuePair" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Encoding" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlRootElement(name = "ViewerEntryDescriptor")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "properties",
    "encoding"
})
public class ViewerEntryDescriptor
    extends FileEntryDescriptorType
    implements Serializable
{
    
    private final static long serialVersionUID = 1L;
    // The optional, repeatable Properties are written before the required Encoding, both after the
    // FileEntryDescriptorType elements.
    @XmlElement(name = "Properties")
    protected List<NameValuePair> properties;
    // Read as an xs:token, so surrounding and repeated whitespace is collapsed on unmarshal. The
    // setter stores values unchanged.
    @XmlElement(name = "Encoding", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String encoding;
    
    /**
     * Default no-arg constructor
     * 
     */
    public ViewerEntryDescriptor() {
        // JAXB needs a public no-argument constructor to create instances.
        super();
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
        // Never returns null. An empty list is created and kept on first use, so additions reach
        // the marshalled output.
        if (properties == null) {
            properties = new ArrayList<NameValuePair>();
        }
        return this.properties;
    }
    
    /**
     * Gets the value of the encoding property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEncoding() {
        return encoding;
    }
    
    /**
     * Sets the value of the encoding property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEncoding(String value) {
        this.encoding = value;
    }
    
    // Keeps the caller's list, not a copy. Null makes the next getProperties create a new empty
    // list.
    public void setProperties(List<NameValuePair> list) {
        this.properties = list;
    }
    
}

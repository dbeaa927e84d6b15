package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input parameters for SendWorkFlowJobParamsRequest
 * 			
 * 
 * <p>Java class for SendWorkFlowJobParamsRequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SendWorkFlowJobParamsRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="object" type="{archserver.xsd.dataflux.com}ObjectDefinition"/>
 *         &lt;element name="reserved1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendWorkFlowJobParamsRequestType", propOrder = {
    "object",
    "reserved1"
})
public class SendWorkFlowJobParamsRequestType {

    // The schema requires object; ObjectDefinition belongs to the same archserver.xsd.dataflux.com
    // namespace as this request type.
    @XmlElement(required = true)
    protected ObjectDefinition object;
    // Optional (minOccurs="0"): a null value leaves the element out of the XML.
    protected String reserved1;

    /**
     * Gets the value of the object property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectDefinition }
     *     
     */
    public ObjectDefinition getObject() {
        // Returns the field itself, so changes made to the returned ObjectDefinition show up in
        // this request.
        return object;
    }

    /**
     * Sets the value of the object property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectDefinition }
     *     
     */
    public void setObject(ObjectDefinition value) {
        this.object = value;
    }

    /**
     * Gets the value of the reserved1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReserved1() {
        return reserved1;
    }

    /**
     * Sets the value of the reserved1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReserved1(String value) {
        this.reserved1 = value;
    }

}

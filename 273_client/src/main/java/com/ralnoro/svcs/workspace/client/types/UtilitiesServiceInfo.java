package com.ralnoro.svcs.workspace.client.types;

import com.ralnoro.svcs.workspace.client.xmlschema.Adapter1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serializable;
import java.util.Calendar;

/**
 * <p>
 * Java class for UtilitiesServiceInfo complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * </p>
 * 
 * <pre>
 * &lt;complexType name="UtilitiesServiceInfo">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice}ServiceInfo">
 *       &lt;sequence>
 *         &lt;element name="GetHostDNSNameResponse" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="GetHostInfoResponse" type="{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice}GetHostInfoResponse"/>
 *         &lt;element name="GetHostServerTimeResponse" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UtilitiesServiceInfo", propOrder = { "getHostDNSNameResponse", "getHostInfoResponse", "getHostServerTimeResponse", })
public class UtilitiesServiceInfo extends com.ralnoro.svcs.workspace.client.types.ServiceInfo implements Serializable {
    // The inherited ServiceInfo elements are written first, then the three response elements in
    // propOrder order.
    private static final long serialVersionUID = 1L;
    @XmlElement(name = "GetHostDNSNameResponse", required = true)
    protected String getHostDNSNameResponse;
    @XmlElement(name = "GetHostInfoResponse", required = true)
    protected GetHostInfoResponse getHostInfoResponse;
    // Adapter1 converts between the Calendar and the String form of an xs:dateTime, and type =
    // String.class tells JAXB the adapted value is a String. A null Calendar leaves the element
    // out despite required = true.
    @XmlElement(name = "GetHostServerTimeResponse", required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar getHostServerTimeResponse;

    /**
     * Gets the value of the getHostDNSNameResponse property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGetHostDNSNameResponse() {
        // The doubled "get" comes from the field name. Under field access JAXB ignores accessor
        // names, so they could change without changing the XML.
        return this.getHostDNSNameResponse;
    }

    /**
     * Sets the value of the getHostDNSNameResponse property.
     * 
     * @param value
     *            allowed object is {@link String }
     *            
     */
    public void setGetHostDNSNameResponse(String value) {
        this.getHostDNSNameResponse = value;
    }

    /**
     * Gets the value of the getHostInfoResponse property.
     * 
     * @return possible object is {@link GetHostInfoResponse }
     * 
     */
    public GetHostInfoResponse getGetHostInfoResponse() {
        return this.getHostInfoResponse;
    }

    /**
     * Sets the value of the getHostInfoResponse property.
     * 
     * @param value
     *            allowed object is {@link GetHostInfoResponse }
     *            
     */
    public void setGetHostInfoResponse(GetHostInfoResponse value) {
        this.getHostInfoResponse = value;
    }

    /**
     * Gets the value of the getHostServerTimeResponse property.
     * 
     * @return possible object is {@link Calendar }
     * 
     */
    public Calendar getGetHostServerTimeResponse() {
        // Returns the stored Calendar itself. Calendar is mutable, so changing it changes this
        // object.
        return this.getHostServerTimeResponse;
    }

    /**
     * Sets the value of the getHostServerTimeResponse property.
     * 
     * @param value
     *            allowed object is {@link Calendar }
     *            
     */
    public void setGetHostServerTimeResponse(Calendar value) {
        this.getHostServerTimeResponse = value;
    }

}

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for IsEmptyEntryServiceInterfaceRequestType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="IsEmptyEntryServiceInterfaceRequestType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="entryPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsEmptyEntryServiceInterfaceRequestType", propOrder = {

    "entryPathUrl"

})
public class IsEmptyEntryServiceInterfaceRequestType implements
        Serializable {
    // The UID is fixed so that serialized requests stay readable until the fields change
    // incompatibly.
    private final static long serialVersionUID = 1L;

    // Field access ties the element name to this field and its propOrder entry, so rename both
    // together. A null is accepted and dropped from the XML.
    @XmlElement(required = true)
    protected String entryPathUrl;

    /** Gets the value of the entryPathUrl property.
    *
    * @return
    *     possible object is
    *     {@link String }
    *
    */
    public String getEntryPathUrl() {
        return entryPathUrl;
    }

    /** Sets the value of the entryPathUrl property.
    *
    * @param value
    *     allowed object is
    *     {@link String }
    *
    */
    public void setEntryPathUrl(String value) {
        this.entryPathUrl = value;
    }

}

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for ListCachesCacheSetServiceInterfaceRequestType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="ListCachesCacheSetServiceInterfaceRequestType">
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
@XmlType(name = "ListCachesCacheSetServiceInterfaceRequestType", propOrder = {

    "entryPathUrl"

})
public class ListCachesCacheSetServiceInterfaceRequestType implements
        Serializable {
    // The UID is fixed so that serialized requests stay readable until the fields change
    // incompatibly.
    private final static long serialVersionUID = 1L;

    // JAXB binds this field directly as the element entryPathUrl, the only propOrder entry, so a
    // rename must change both. A null value passes the setter and is left out.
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

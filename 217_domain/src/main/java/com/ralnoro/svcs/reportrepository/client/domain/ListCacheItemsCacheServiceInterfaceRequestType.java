package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for ListCacheItemsCacheServiceInterfaceRequestType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="ListCacheItemsCacheServiceInterfaceRequestType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="entryPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
*         &lt;element name="cacheName" type="{http://www.w3.org/2001/XMLSchema}string"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListCacheItemsCacheServiceInterfaceRequestType", propOrder = {

    "entryPathUrl",
    "cacheName"

})
public class ListCacheItemsCacheServiceInterfaceRequestType implements
        Serializable {
    // The UID is fixed so that serialized requests stay readable until the fields change
    // incompatibly.
    private final static long serialVersionUID = 1L;

    // Elements are written in propOrder order, entryPathUrl then cacheName. Each element name
    // follows its field, so renaming a field means editing propOrder too.
    @XmlElement(required = true)
    protected String entryPathUrl;
    // JAXB does not check required at runtime, so a null cacheName is accepted and simply omitted.
    // Both values need setting before the request is sent.
    @XmlElement(required = true)
    protected String cacheName;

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

    /** Gets the value of the cacheName property.
    *
    * @return
    *     possible object is
    *     {@link String }
    *
    */
    public String getCacheName() {
        return cacheName;
    }

    /** Sets the value of the cacheName property.
    *
    * @param value
    *     allowed object is
    *     {@link String }
    *
    */
    public void setCacheName(String value) {
        this.cacheName = value;
    }

}

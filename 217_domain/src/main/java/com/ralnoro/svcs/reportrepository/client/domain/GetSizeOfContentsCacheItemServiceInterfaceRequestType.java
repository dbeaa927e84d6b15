package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for GetSizeOfContentsCacheItemServiceInterfaceRequestType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="GetSizeOfContentsCacheItemServiceInterfaceRequestType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="entryPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
*         &lt;element name="cacheName" type="{http://www.w3.org/2001/XMLSchema}string"/>
*         &lt;element name="cacheItemName" type="{http://www.w3.org/2001/XMLSchema}string"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSizeOfContentsCacheItemServiceInterfaceRequestType", propOrder = {

    "entryPathUrl",
    "cacheName",
    "cacheItemName"

})
public class GetSizeOfContentsCacheItemServiceInterfaceRequestType implements
        Serializable {
    // The UID is fixed. Changing the type of any of the three fields breaks reading of serialized
    // requests written earlier.
    private final static long serialVersionUID = 1L;

    // The three fields are written in propOrder order: entryPathUrl, cacheName, cacheItemName.
    // Renaming a field renames its element and needs the same change in propOrder.
    @XmlElement(required = true)
    protected String entryPathUrl;
    // As with the other two fields, required only marks the element as mandatory in a schema. JAXB
    // does not enforce it at runtime and omits a null value.
    @XmlElement(required = true)
    protected String cacheName;
    // All three values must be set before sending, since none has a default.
    @XmlElement(required = true)
    protected String cacheItemName;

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

    /** Gets the value of the cacheItemName property.
    *
    * @return
    *     possible object is
    *     {@link String }
    *
    */
    public String getCacheItemName() {
        return cacheItemName;
    }

    /** Sets the value of the cacheItemName property.
    *
    * @param value
    *     allowed object is
    *     {@link String }
    *
    */
    public void setCacheItemName(String value) {
        this.cacheItemName = value;
    }

}

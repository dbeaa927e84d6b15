package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for GetSizeOfContentEntryServiceInterfaceRequestType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="GetSizeOfContentEntryServiceInterfaceRequestType">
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
@XmlType(name = "GetSizeOfContentEntryServiceInterfaceRequestType", propOrder = {

    "entryPathUrl"

})
public class GetSizeOfContentEntryServiceInterfaceRequestType implements
        Serializable {
    // The UID is kept at 1L so that serialized requests stay compatible. Change it only when the
    // field set changes incompatibly.
    private final static long serialVersionUID = 1L;

    // Because of field access, renaming this field renames the element and must be mirrored in
    // propOrder, or the JAXB context fails to build. The setter accepts null, and the element is
    // then dropped from the XML.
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

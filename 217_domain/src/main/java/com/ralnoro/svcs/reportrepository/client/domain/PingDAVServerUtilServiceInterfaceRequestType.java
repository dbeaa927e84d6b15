package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for PingDAVServerUtilServiceInterfaceRequestType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="PingDAVServerUtilServiceInterfaceRequestType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="dirPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PingDAVServerUtilServiceInterfaceRequestType", propOrder = {

    "dirPathUrl"

})
public class PingDAVServerUtilServiceInterfaceRequestType implements
        Serializable {
    // The UID is fixed so that serialized requests stay readable until the fields change
    // incompatibly.
    private final static long serialVersionUID = 1L;

    // Field access binds this field as the element dirPathUrl, which is listed in propOrder, so
    // rename both together. The setter takes null without complaint, and the element is then left
    // out.
    @XmlElement(required = true)
    protected String dirPathUrl;

    /** Gets the value of the dirPathUrl property.
    *
    * @return
    *     possible object is
    *     {@link String }
    *
    */
    public String getDirPathUrl() {
        return dirPathUrl;
    }

    /** Sets the value of the dirPathUrl property.
    *
    * @param value
    *     allowed object is
    *     {@link String }
    *
    */
    public void setDirPathUrl(String value) {
        this.dirPathUrl = value;
    }

}

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for RenameToDirectoryServiceInterfaceResponseType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="RenameToDirectoryServiceInterfaceResponseType">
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
@XmlType(name = "RenameToDirectoryServiceInterfaceResponseType", propOrder = {

    "dirPathUrl"

})
public class RenameToDirectoryServiceInterfaceResponseType implements
        Serializable {
    // The UID is fixed so that serialized responses stay readable across recompiles.
    private final static long serialVersionUID = 1L;

    // The element dirPathUrl is bound from this field. The required flag is not enforced on
    // unmarshal, so a reply without the element leaves this null, and callers should check before
    // use.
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

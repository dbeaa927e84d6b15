package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for GetRootDirectoryRepositoryServiceInterfaceResponseType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="GetRootDirectoryRepositoryServiceInterfaceResponseType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="rootDirectory" type="{http://www.w3.org/2001/XMLSchema}string"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetRootDirectoryRepositoryServiceInterfaceResponseType", propOrder = {

    "rootDirectory"

})
public class GetRootDirectoryRepositoryServiceInterfaceResponseType implements
        Serializable {
    // The UID is fixed so that serialized instances stay readable across recompiles. Changing it
    // breaks reading of older streams.
    private final static long serialVersionUID = 1L;

    // JAXB binds this field directly, so the field name is the XML element name and must match
    // propOrder. JAXB does not enforce required on unmarshal, so a reply without the element
    // leaves this null.
    @XmlElement(required = true)
    protected String rootDirectory;

    /** Gets the value of the rootDirectory property.
    *
    * @return
    *     possible object is
    *     {@link String }
    *
    */
    public String getRootDirectory() {
        return rootDirectory;
    }

    /** Sets the value of the rootDirectory property.
    *
    * @param value
    *     allowed object is
    *     {@link String }
    *
    */
    public void setRootDirectory(String value) {
        this.rootDirectory = value;
    }

}

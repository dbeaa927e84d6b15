package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for IsDirectoryEntryServiceInterfaceResponseType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="IsDirectoryEntryServiceInterfaceResponseType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="isDirectory" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsDirectoryEntryServiceInterfaceResponseType", propOrder = {

    "isDirectory"

})
public class IsDirectoryEntryServiceInterfaceResponseType implements
        Serializable {
    // The UID is fixed so that serialized responses stay readable across recompiles.
    private final static long serialVersionUID = 1L;

    // The element name isDirectory comes from this field, which is why the getter reads
    // isIsDirectory. A missing element leaves the value false.
    protected boolean isDirectory;

    /** Gets the value of the isDirectory property.
    *
    */
    public boolean isIsDirectory() {
        return isDirectory;
    }

    /** Sets the value of the isDirectory property.
    *
    */
    public void setIsDirectory(boolean value) {
        this.isDirectory = value;
    }

}

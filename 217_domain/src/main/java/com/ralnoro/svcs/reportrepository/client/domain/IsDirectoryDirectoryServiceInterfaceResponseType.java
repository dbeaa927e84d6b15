package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for IsDirectoryDirectoryServiceInterfaceResponseType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="IsDirectoryDirectoryServiceInterfaceResponseType">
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
@XmlType(name = "IsDirectoryDirectoryServiceInterfaceResponseType", propOrder = {

    "isDirectory"

})
public class IsDirectoryDirectoryServiceInterfaceResponseType implements
        Serializable {
    // The UID is fixed so that serialized responses stay readable across recompiles.
    private final static long serialVersionUID = 1L;

    // The field itself is named isDirectory, so the element is isDirectory and the bean getter
    // becomes isIsDirectory. An absent element reads as false.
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

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for GetSizeOfContentsCacheItemServiceInterfaceResponseType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="GetSizeOfContentsCacheItemServiceInterfaceResponseType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="sizeOfContent" type="{http://www.w3.org/2001/XMLSchema}long"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSizeOfContentsCacheItemServiceInterfaceResponseType", propOrder = {

    "sizeOfContent"

})
public class GetSizeOfContentsCacheItemServiceInterfaceResponseType implements
        Serializable {
    // The UID is fixed so that serialized responses stay readable across recompiles.
    private final static long serialVersionUID = 1L;

    // This is a primitive long with no element annotation. An absent element leaves 0, which
    // cannot be told apart from a reported size of 0, and there is no null state.
    protected long sizeOfContent;

    /** Gets the value of the sizeOfContent property.
    *
    */
    public long getSizeOfContent() {
        return sizeOfContent;
    }

    /** Sets the value of the sizeOfContent property.
    *
    */
    public void setSizeOfContent(long value) {
        // Any long is stored unchecked, including negatives.
        this.sizeOfContent = value;
    }

}

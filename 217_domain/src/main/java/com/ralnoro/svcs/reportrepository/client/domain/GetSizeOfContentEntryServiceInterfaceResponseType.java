package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for GetSizeOfContentEntryServiceInterfaceResponseType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="GetSizeOfContentEntryServiceInterfaceResponseType">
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
@XmlType(name = "GetSizeOfContentEntryServiceInterfaceResponseType", propOrder = {

    "sizeOfContent"

})
public class GetSizeOfContentEntryServiceInterfaceResponseType implements
        Serializable {
    // The UID is fixed so that serialized responses stay readable across recompiles.
    private final static long serialVersionUID = 1L;

    // This is a primitive long, so a reply missing this element unmarshals to 0, which cannot be
    // told apart from a real size of zero.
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
        // There is no range check, so negative values are stored as given.
        this.sizeOfContent = value;
    }

}

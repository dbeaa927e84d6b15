package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for IsEmptyEntryServiceInterfaceResponseType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="IsEmptyEntryServiceInterfaceResponseType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="empty" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsEmptyEntryServiceInterfaceResponseType", propOrder = {

    "empty"

})
public class IsEmptyEntryServiceInterfaceResponseType implements
        Serializable {
    // The UID is fixed so that serialized responses stay readable across recompiles.
    private final static long serialVersionUID = 1L;

    // The element name empty comes from this field. If the reply lacks the element, the value
    // stays false, which reads as not empty.
    protected boolean empty;

    /** Gets the value of the empty property.
    *
    */
    public boolean isEmpty() {
        return empty;
    }

    /** Sets the value of the empty property.
    *
    */
    public void setEmpty(boolean value) {
        this.empty = value;
    }

}

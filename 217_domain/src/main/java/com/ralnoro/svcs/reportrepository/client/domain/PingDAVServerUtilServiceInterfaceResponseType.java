package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for PingDAVServerUtilServiceInterfaceResponseType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="PingDAVServerUtilServiceInterfaceResponseType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="pingResult" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PingDAVServerUtilServiceInterfaceResponseType", propOrder = {

    "pingResult"

})
public class PingDAVServerUtilServiceInterfaceResponseType implements
        Serializable {
    // The UID is fixed so that serialized responses stay readable across recompiles.
    private final static long serialVersionUID = 1L;

    // This is a primitive boolean, so a reply without pingResult unmarshals to false, the same as
    // an explicit false.
    protected boolean pingResult;

    /** Gets the value of the pingResult property.
    *
    */
    public boolean isPingResult() {
        return pingResult;
    }

    /** Sets the value of the pingResult property.
    *
    */
    public void setPingResult(boolean value) {
        this.pingResult = value;
    }

}

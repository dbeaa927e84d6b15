package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for MoveToDirectoryServiceInterfaceRequestType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="MoveToDirectoryServiceInterfaceRequestType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="dirPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
*         &lt;element name="moveToDirPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MoveToDirectoryServiceInterfaceRequestType", propOrder = {

    "dirPathUrl",
    "moveToDirPathUrl"

})
public class MoveToDirectoryServiceInterfaceRequestType implements
        Serializable {
    // The UID is fixed so that serialized requests stay readable until the fields change
    // incompatibly.
    private final static long serialVersionUID = 1L;

    // propOrder writes dirPathUrl before moveToDirPathUrl. Both are plain Strings, so swapped
    // setter calls compile and marshal without any error.
    @XmlElement(required = true)
    protected String dirPathUrl;
    // Element names follow the field names, so a rename must be repeated in propOrder. The
    // required flag is not enforced at runtime, and a null value is omitted.
    @XmlElement(required = true)
    protected String moveToDirPathUrl;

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

    /** Gets the value of the moveToDirPathUrl property.
    *
    * @return
    *     possible object is
    *     {@link String }
    *
    */
    public String getMoveToDirPathUrl() {
        return moveToDirPathUrl;
    }

    /** Sets the value of the moveToDirPathUrl property.
    *
    * @param value
    *     allowed object is
    *     {@link String }
    *
    */
    public void setMoveToDirPathUrl(String value) {
        this.moveToDirPathUrl = value;
    }

}

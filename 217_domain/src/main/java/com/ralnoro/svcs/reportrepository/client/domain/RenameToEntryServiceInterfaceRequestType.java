package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for RenameToEntryServiceInterfaceRequestType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="RenameToEntryServiceInterfaceRequestType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="entryPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
*         &lt;element name="newName" type="{http://www.w3.org/2001/XMLSchema}string"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RenameToEntryServiceInterfaceRequestType", propOrder = {

    "entryPathUrl",
    "newName"

})
public class RenameToEntryServiceInterfaceRequestType implements
        Serializable {
    // The UID is fixed so that serialized requests stay readable until the fields change
    // incompatibly.
    private final static long serialVersionUID = 1L;

    // propOrder writes entryPathUrl, then newName. Element names follow the field names, so
    // renaming a field means editing propOrder as well.
    @XmlElement(required = true)
    protected String entryPathUrl;
    // newName is taken as set, with no check here for separators or length. A null passes, and the
    // element is then omitted.
    @XmlElement(required = true)
    protected String newName;

    /** Gets the value of the entryPathUrl property.
    *
    * @return
    *     possible object is
    *     {@link String }
    *
    */
    public String getEntryPathUrl() {
        return entryPathUrl;
    }

    /** Sets the value of the entryPathUrl property.
    *
    * @param value
    *     allowed object is
    *     {@link String }
    *
    */
    public void setEntryPathUrl(String value) {
        this.entryPathUrl = value;
    }

    /** Gets the value of the newName property.
    *
    * @return
    *     possible object is
    *     {@link String }
    *
    */
    public String getNewName() {
        return newName;
    }

    /** Sets the value of the newName property.
    *
    * @param value
    *     allowed object is
    *     {@link String }
    *
    */
    public void setNewName(String value) {
        this.newName = value;
    }

}

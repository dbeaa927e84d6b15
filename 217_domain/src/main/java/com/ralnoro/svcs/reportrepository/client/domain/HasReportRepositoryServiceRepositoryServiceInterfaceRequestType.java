package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for HasReportRepositoryServiceRepositoryServiceInterfaceRequestType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="HasReportRepositoryServiceRepositoryServiceInterfaceRequestType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="reposName" type="{http://www.w3.org/2001/XMLSchema}string"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HasReportRepositoryServiceRepositoryServiceInterfaceRequestType", propOrder = {

    "reposName"

})
public class HasReportRepositoryServiceRepositoryServiceInterfaceRequestType implements
        Serializable {
    // The UID is fixed so that serialized requests stay compatible across recompiles.
    private final static long serialVersionUID = 1L;

    // Field access binds this field as the element reposName, which is listed in propOrder, so a
    // rename must change both. A null passes the setter and is omitted from the marshalled XML.
    @XmlElement(required = true)
    protected String reposName;

    /** Gets the value of the reposName property.
    *
    * @return
    *     possible object is
    *     {@link String }
    *
    */
    public String getReposName() {
        return reposName;
    }

    /** Sets the value of the reposName property.
    *
    * @param value
    *     allowed object is
    *     {@link String }
    *
    */
    public void setReposName(String value) {
        // There is no trimming or validation, so the value is sent exactly as set.
        this.reposName = value;
    }

}

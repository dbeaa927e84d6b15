package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for HasReportRepositoryServiceRepositoryServiceInterfaceResponseType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="HasReportRepositoryServiceRepositoryServiceInterfaceResponseType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="hasReportRepositoryService" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HasReportRepositoryServiceRepositoryServiceInterfaceResponseType", propOrder = {

    "hasReportRepositoryService"

})
public class HasReportRepositoryServiceRepositoryServiceInterfaceResponseType implements
        Serializable {
    // The UID is fixed so that serialized responses stay readable across recompiles.
    private final static long serialVersionUID = 1L;

    // The element name comes from this field, not from the is-prefixed getter. A missing element
    // unmarshals to false, the same as a real false.
    protected boolean hasReportRepositoryService;

    /** Gets the value of the hasReportRepositoryService property.
    *
    */
    public boolean isHasReportRepositoryService() {
        // The getter is named with is plus the property name, so bean tools see a boolean property
        // hasReportRepositoryService.
        return hasReportRepositoryService;
    }

    /** Sets the value of the hasReportRepositoryService property.
    *
    */
    public void setHasReportRepositoryService(boolean value) {
        this.hasReportRepositoryService = value;
    }

}

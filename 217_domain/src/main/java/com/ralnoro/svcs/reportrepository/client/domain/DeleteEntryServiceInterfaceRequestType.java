package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that an entry in a repository be deleted
 *
 *
 * <p>Java class for DeleteEntryServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteEntryServiceInterfaceRequestType", propOrder = {
    "entryPathUrl"
})
public class DeleteEntryServiceInterfaceRequestType
    implements Serializable
{

    // Carries only the entry path. JAXB binds the field itself, so the accessors are not involved
    // in marshalling.
    private final static long serialVersionUID = 1L;
    // Required by the schema, yet nothing here refuses a null value.
    @XmlElement(required = true)
    protected String entryPathUrl;

    /**
     * Gets the value of the entryPathUrl property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEntryPathUrl() {
        return entryPathUrl;
    }

    /**
     * Sets the value of the entryPathUrl property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEntryPathUrl(String value) {
        this.entryPathUrl = value;
    }

}

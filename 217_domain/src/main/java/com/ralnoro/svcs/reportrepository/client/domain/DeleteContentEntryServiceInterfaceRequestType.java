package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that the specified entry content be deleted
 *
 *
 * <p>Java class for DeleteContentEntryServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteContentEntryServiceInterfaceRequestType", propOrder = {
    "entryPathUrl"
})
public class DeleteContentEntryServiceInterfaceRequestType
    implements Serializable
{

    // Only the entry path travels with this request. Under field access JAXB reads the field
    // directly, not through the getter.
    private final static long serialVersionUID = 1L;
    // Required in the schema, but setEntryPathUrl accepts null without complaint.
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

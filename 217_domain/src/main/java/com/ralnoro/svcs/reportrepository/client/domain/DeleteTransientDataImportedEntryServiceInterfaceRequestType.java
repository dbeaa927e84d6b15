package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that the specified imported data entry's transient data be deleted
 *
 *
 * <p>Java class for DeleteTransientDataImportedEntryServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteTransientDataImportedEntryServiceInterfaceRequestType", propOrder = {
    "entryPathUrl"
})
public class DeleteTransientDataImportedEntryServiceInterfaceRequestType
    implements Serializable
{

    // Carries only the entry path. JAXB reads and writes the field directly because access type is
    // FIELD.
    private final static long serialVersionUID = 1L;
    // Schema-required, but setEntryPathUrl accepts null, so the rule is not checked when the
    // request is built.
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

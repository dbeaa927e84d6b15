package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Response for entry creation in a repository
 *
 *
 * <p>Java class for CreateEntryDirectoryServiceInterfaceResponseType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateEntryDirectoryServiceInterfaceResponseType", propOrder = {
    "entryPathUrl"
})
public class CreateEntryDirectoryServiceInterfaceResponseType
    implements Serializable
{

    // Holds only the path reported for the new entry.
    private final static long serialVersionUID = 1L;
    // JAXB assigns this field directly from the XML, bypassing the setter. The value is null when
    // the element is absent from the response.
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

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetEntryRepositoryServiceInterfaceResponseType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEntryRepositoryServiceInterfaceResponseType", propOrder = {
        "entryPathUrl"
})
public class GetEntryRepositoryServiceInterfaceResponseType implements Serializable {
    // Stays 1 so serialized responses from other builds keep deserializing.
    private static final long serialVersionUID = 1L;

    // The element is named after this field; a rename changes the XML name and must be mirrored in
    // propOrder, or JAXB rejects the class.
    @XmlElement(required = true)
    protected String entryPathUrl;

    /**
     * Gets the value of the entryPathUrl property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEntryPathUrl() {
        return entryPathUrl;
    }

    /**
     * Sets the value of the entryPathUrl property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEntryPathUrl(String value) {
        this.entryPathUrl = value;
    }

}

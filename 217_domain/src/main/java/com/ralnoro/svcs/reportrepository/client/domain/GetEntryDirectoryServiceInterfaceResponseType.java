package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetEntryDirectoryServiceInterfaceResponseType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEntryDirectoryServiceInterfaceResponseType", propOrder = {
        "entryPathUrl"
})
public class GetEntryDirectoryServiceInterfaceResponseType implements Serializable {
    // Kept at 1 so older serialized copies of this response still load.
    private static final long serialVersionUID = 1L;

    // Can still be null after unmarshalling; required only affects the schema unless validation is
    // turned on.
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

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetEntryDirectoryServiceInterfaceRequestType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEntryDirectoryServiceInterfaceRequestType", propOrder = {
        "dirPathUrl",
        "entryName"
})
public class GetEntryDirectoryServiceInterfaceRequestType implements Serializable {
    // Fixed at 1; a changed field set still deserializes, leaving absent values null.
    private static final long serialVersionUID = 1L;

    // propOrder puts dirPathUrl before entryName; both entries must stay equal to the field names
    // or the JAXB context fails to build.
    @XmlElement(required = true)
    protected String dirPathUrl;
    // Neither the setters nor unmarshalling without a schema enforce required.
    @XmlElement(required = true)
    protected String entryName;

    /**
     * Gets the value of the dirPathUrl property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDirPathUrl() {
        return dirPathUrl;
    }

    /**
     * Sets the value of the dirPathUrl property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDirPathUrl(String value) {
        this.dirPathUrl = value;
    }

    /**
     * Gets the value of the entryName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEntryName() {
        return entryName;
    }

    /**
     * Sets the value of the entryName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEntryName(String value) {
        this.entryName = value;
    }

}

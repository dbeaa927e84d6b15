package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetDirectoryFromNameRepositoryServiceInterfaceResponseType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDirectoryFromNameRepositoryServiceInterfaceResponseType", propOrder = {
        "dirPathUrl"
})
public class GetDirectoryFromNameRepositoryServiceInterfaceResponseType implements Serializable {
    // Stays 1 so serialized copies from other builds still deserialize.
    private static final long serialVersionUID = 1L;

    // Required only shapes the schema: JAXB does not check it on unmarshal without validation, so
    // this can still be null.
    @XmlElement(required = true)
    protected String dirPathUrl;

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

}

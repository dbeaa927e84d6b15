package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetDirectoryRepositoryServiceInterfaceResponseType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDirectoryRepositoryServiceInterfaceResponseType", propOrder = {
        "dirPathUrl"
})
public class GetDirectoryRepositoryServiceInterfaceResponseType implements Serializable {
    // Kept at 1 so serialized instances remain compatible while the field stays a String.
    private static final long serialVersionUID = 1L;

    // Under field access the element name is the field name, so renaming it changes the XML and
    // the propOrder entry.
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

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that a directory in a repository be deleted
 *
 *
 * <p>Java class for DeleteDirectoryServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteDirectoryServiceInterfaceRequestType", propOrder = {
    "dirPathUrl"
})
public class DeleteDirectoryServiceInterfaceRequestType
    implements Serializable
{

    // Carries only the directory path. The fixed serial id keeps Java-serialized copies readable
    // across compatible changes.
    private final static long serialVersionUID = 1L;
    // Schema-required, but setDirPathUrl does not reject null or an empty string.
    @XmlElement(required = true)
    protected String dirPathUrl;

    /**
     * Gets the value of the dirPathUrl property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDirPathUrl() {
        return dirPathUrl;
    }

    /**
     * Sets the value of the dirPathUrl property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDirPathUrl(String value) {
        this.dirPathUrl = value;
    }

}

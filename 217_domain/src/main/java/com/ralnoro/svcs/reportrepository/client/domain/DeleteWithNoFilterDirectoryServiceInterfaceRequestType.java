package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that a directory in a repository be deleted with no filter
 *
 *
 * <p>Java class for DeleteWithNoFilterDirectoryServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteWithNoFilterDirectoryServiceInterfaceRequestType", propOrder = {
    "dirPathUrl"
})
public class DeleteWithNoFilterDirectoryServiceInterfaceRequestType
    implements Serializable
{

    // Carries only the directory path. Field access means JAXB reads this field directly rather
    // than through the getter.
    private final static long serialVersionUID = 1L;
    // Required in the schema, yet setDirPathUrl takes null or an empty string without complaint.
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

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Response for the path creation in the repository
 *
 *
 * <p>Java class for EnsurePathRepositoryServiceInterfaceResponseType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnsurePathRepositoryServiceInterfaceResponseType", propOrder = {
    "dirPathUrl"
})
public class EnsurePathRepositoryServiceInterfaceResponseType
    implements Serializable
{

    // Carries only the path reported back for the ensured directory.
    private final static long serialVersionUID = 1L;
    // Under field access JAXB sets this from the XML without calling the setter. It stays null if
    // the element is missing.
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

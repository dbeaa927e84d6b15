package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that a directory path be created in a repository if it doesn't exist yet
 *
 *
 * <p>Java class for EnsurePathRepositoryServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnsurePathRepositoryServiceInterfaceRequestType", propOrder = {
    "reposName",
    "dirPathUrl"
})
public class EnsurePathRepositoryServiceInterfaceRequestType
    implements Serializable
{

    // Wire order is reposName then dirPathUrl, fixed by propOrder. A field rename must be mirrored
    // there, or JAXB rejects the class.
    private final static long serialVersionUID = 1L;
    // Both are schema-required, but the setters accept null. The response returns a dirPathUrl of
    // its own, and that returned value is the one to use afterwards.
    @XmlElement(required = true)
    protected String reposName;
    @XmlElement(required = true)
    protected String dirPathUrl;

    /**
     * Gets the value of the reposName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReposName() {
        return reposName;
    }

    /**
     * Sets the value of the reposName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReposName(String value) {
        this.reposName = value;
    }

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

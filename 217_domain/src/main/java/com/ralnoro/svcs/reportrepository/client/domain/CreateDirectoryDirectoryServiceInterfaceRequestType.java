package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that a directory be created in a repository
 *
 *
 * <p>Java class for CreateDirectoryDirectoryServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateDirectoryDirectoryServiceInterfaceRequestType", propOrder = {
    "dirPathUrl",
    "dirName"
})
public class CreateDirectoryDirectoryServiceInterfaceRequestType
    implements Serializable
{

    // Wire order is dirPathUrl then dirName, as listed in propOrder. Keep that list in step with
    // the field names, or JAXB rejects the class.
    private final static long serialVersionUID = 1L;
    // Required but unchecked: both setters accept null. The response carries a dirPathUrl of its
    // own, so read that value rather than assuming it equals this input.
    @XmlElement(required = true)
    protected String dirPathUrl;
    @XmlElement(required = true)
    protected String dirName;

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

    /**
     * Gets the value of the dirName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDirName() {
        return dirName;
    }

    /**
     * Sets the value of the dirName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDirName(String value) {
        this.dirName = value;
    }

}

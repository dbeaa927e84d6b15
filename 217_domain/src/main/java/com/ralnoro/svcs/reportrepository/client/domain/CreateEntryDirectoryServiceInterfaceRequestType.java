package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that an entry be created in a repository
 *
 *
 * <p>Java class for CreateEntryDirectoryServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateEntryDirectoryServiceInterfaceRequestType", propOrder = {
    "dirPathUrl",
    "entryName"
})
public class CreateEntryDirectoryServiceInterfaceRequestType
    implements Serializable
{

    // Wire order is dirPathUrl then entryName, fixed by propOrder. A field rename must be repeated
    // there, or the JAXB context cannot be built.
    private final static long serialVersionUID = 1L;
    // Both elements are schema-required, but neither setter rejects null. The response returns an
    // entryPathUrl, which is the value to use for later entry requests.
    @XmlElement(required = true)
    protected String dirPathUrl;
    @XmlElement(required = true)
    protected String entryName;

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
     * Gets the value of the entryName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEntryName() {
        return entryName;
    }

    /**
     * Sets the value of the entryName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEntryName(String value) {
        this.entryName = value;
    }

}

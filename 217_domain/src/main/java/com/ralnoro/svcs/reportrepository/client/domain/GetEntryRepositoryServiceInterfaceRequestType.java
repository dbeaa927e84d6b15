package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetEntryRepositoryServiceInterfaceRequestType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEntryRepositoryServiceInterfaceRequestType", propOrder = {
        "reposName",
        "entryPathUrl"
})
public class GetEntryRepositoryServiceInterfaceRequestType implements Serializable {
    // Fixed at 1, so Java serialization treats every build as compatible; a field removed later is
    // dropped on read.
    private static final long serialVersionUID = 1L;

    // Goes before entryPathUrl per propOrder; both names must match the fields, since field access
    // takes element names from them.
    @XmlElement(required = true)
    protected String reposName;
    @XmlElement(required = true)
    protected String entryPathUrl;

    /**
     * Gets the value of the reposName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReposName() {
        return reposName;
    }

    /**
     * Sets the value of the reposName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReposName(String value) {
        this.reposName = value;
    }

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
        // No check for null; a null value is omitted when marshalled.
        this.entryPathUrl = value;
    }

}

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetDirectoryRepositoryServiceInterfaceRequestType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDirectoryRepositoryServiceInterfaceRequestType", propOrder = {
        "reposName",
        "dirPathUrl"
})
public class GetDirectoryRepositoryServiceInterfaceRequestType implements Serializable {
    // Fixed at 1, so old serialized forms keep loading after the fields change, with missing
    // values left null.
    private static final long serialVersionUID = 1L;

    // On the wire reposName comes before dirPathUrl, as set by propOrder; its entries must match
    // the field names exactly.
    @XmlElement(required = true)
    protected String reposName;
    @XmlElement(required = true)
    protected String dirPathUrl;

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
        // Null is accepted; the element is then left out when marshalled.
        this.dirPathUrl = value;
    }

}

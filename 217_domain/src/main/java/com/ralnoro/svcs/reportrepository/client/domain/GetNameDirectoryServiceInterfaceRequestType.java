package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetNameDirectoryServiceInterfaceRequestType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetNameDirectoryServiceInterfaceRequestType", propOrder = {
        "dirPathUrl"
})
public class GetNameDirectoryServiceInterfaceRequestType implements Serializable {
    // Fixed at 1 so serialized forms stay compatible across builds.
    private static final long serialVersionUID = 1L;

    // Required is not enforced at runtime: unmarshalling without schema validation leaves this
    // null when the element is absent.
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

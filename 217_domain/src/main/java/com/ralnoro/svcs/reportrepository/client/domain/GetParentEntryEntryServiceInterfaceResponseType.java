package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetParentEntryEntryServiceInterfaceResponseType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetParentEntryEntryServiceInterfaceResponseType", propOrder = {
        "dirPathUrl"
})
public class GetParentEntryEntryServiceInterfaceResponseType implements Serializable {
    // Kept at 1 so older serialized responses still deserialize.
    private static final long serialVersionUID = 1L;

    // Under field access the element name comes from the field; keep it equal to the propOrder
    // entry or the JAXB context fails.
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

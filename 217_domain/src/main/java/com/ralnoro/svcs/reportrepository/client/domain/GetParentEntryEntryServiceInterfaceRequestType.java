package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetParentEntryEntryServiceInterfaceRequestType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetParentEntryEntryServiceInterfaceRequestType", propOrder = {
        "entryPathUrl"
})
public class GetParentEntryEntryServiceInterfaceRequestType implements Serializable {
    // Fixed at 1 so serialized requests remain readable across builds.
    private static final long serialVersionUID = 1L;

    // The setter accepts null, which is marshalled by leaving the element out.
    @XmlElement(required = true)
    protected String entryPathUrl;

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
        this.entryPathUrl = value;
    }

}

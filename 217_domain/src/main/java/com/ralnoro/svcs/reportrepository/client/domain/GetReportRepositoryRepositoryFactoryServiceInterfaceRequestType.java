package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType", propOrder = {
        "pathUrl"
})
public class GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType implements Serializable {
    // Stays 1 so serialized requests from other builds still load.
    private static final long serialVersionUID = 1L;

    // Named pathUrl, not dirPathUrl or entryPathUrl; the element name follows the field and must
    // match propOrder.
    @XmlElement(required = true)
    protected String pathUrl;

    /**
     * Gets the value of the pathUrl property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPathUrl() {
        return pathUrl;
    }

    /**
     * Sets the value of the pathUrl property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPathUrl(String value) {
        this.pathUrl = value;
    }

}

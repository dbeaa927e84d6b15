package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetHomeDirectoryRepositoryServiceInterfaceResponseType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetHomeDirectoryRepositoryServiceInterfaceResponseType", propOrder = {
        "homeDirectory"
})
public class GetHomeDirectoryRepositoryServiceInterfaceResponseType implements Serializable {
    // Kept at 1 so older serialized copies still load.
    private static final long serialVersionUID = 1L;

    // The element name homeDirectory comes from the field name; renaming the field changes the XML
    // and means the propOrder entry must change too.
    @XmlElement(required = true)
    protected String homeDirectory;

    /**
     * Gets the value of the homeDirectory property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getHomeDirectory() {
        return homeDirectory;
    }

    /**
     * Sets the value of the homeDirectory property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setHomeDirectory(String value) {
        this.homeDirectory = value;
    }

}

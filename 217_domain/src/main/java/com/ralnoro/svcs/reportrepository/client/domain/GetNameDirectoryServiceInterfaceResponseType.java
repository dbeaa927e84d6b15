package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetNameDirectoryServiceInterfaceResponseType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetNameDirectoryServiceInterfaceResponseType", propOrder = {
        "entryName"
})
public class GetNameDirectoryServiceInterfaceResponseType implements Serializable {
    // Stays 1 so earlier serialized responses still deserialize.
    private static final long serialVersionUID = 1L;

    // The field name is the XML element name and is listed in propOrder; both must change together
    // or the JAXB context fails.
    @XmlElement(required = true)
    protected String entryName;

    /**
     * Gets the value of the entryName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEntryName() {
        return entryName;
    }

    /**
     * Sets the value of the entryName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEntryName(String value) {
        this.entryName = value;
    }

}

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetNameEntryServiceInterfaceResponseType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetNameEntryServiceInterfaceResponseType", propOrder = {
        "entryName"
})
public class GetNameEntryServiceInterfaceResponseType implements Serializable {
    // Fixed at 1 so old serialized copies keep loading.
    private static final long serialVersionUID = 1L;

    // Can be null after unmarshalling a reply without this element, since required is not checked
    // unless validation is on.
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

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetNameRepositoryServiceInterfaceRequestType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetNameRepositoryServiceInterfaceRequestType", propOrder = {
        "reposName"
})
public class GetNameRepositoryServiceInterfaceRequestType implements Serializable {
    // Kept at 1 so serialized forms stay compatible across builds.
    private static final long serialVersionUID = 1L;

    // The field name is the element name; renaming it changes the XML and must be matched in
    // propOrder.
    @XmlElement(required = true)
    protected String reposName;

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

}

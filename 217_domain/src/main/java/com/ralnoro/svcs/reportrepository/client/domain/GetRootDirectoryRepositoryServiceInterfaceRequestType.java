package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetRootDirectoryRepositoryServiceInterfaceRequestType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetRootDirectoryRepositoryServiceInterfaceRequestType", propOrder = {
        "reposName"
})
public class GetRootDirectoryRepositoryServiceInterfaceRequestType implements Serializable {
    // Fixed at 1 so serialized forms stay compatible across builds.
    private static final long serialVersionUID = 1L;

    // The element name follows the field; renaming it changes the XML and means the propOrder
    // entry must be renamed too.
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

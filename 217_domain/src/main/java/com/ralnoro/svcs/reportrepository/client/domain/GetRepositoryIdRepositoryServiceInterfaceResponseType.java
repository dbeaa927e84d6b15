package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetRepositoryIdRepositoryServiceInterfaceResponseType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetRepositoryIdRepositoryServiceInterfaceResponseType", propOrder = {
        "repositoryId"
})
public class GetRepositoryIdRepositoryServiceInterfaceResponseType implements Serializable {
    // Stays 1 so older serialized responses still load.
    private static final long serialVersionUID = 1L;

    // The ID is carried as a String; the field name, element name and propOrder entry must stay
    // the same.
    @XmlElement(required = true)
    protected String repositoryId;

    /**
     * Gets the value of the repositoryId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRepositoryId() {
        return repositoryId;
    }

    /**
     * Sets the value of the repositoryId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRepositoryId(String value) {
        this.repositoryId = value;
    }

}

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetNameRepositoryServiceInterfaceResponseType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetNameRepositoryServiceInterfaceResponseType", propOrder = {
        "repositoryName"
})
public class GetNameRepositoryServiceInterfaceResponseType implements Serializable {
    // Stays 1 so serialized responses from other builds still load.
    private static final long serialVersionUID = 1L;

    // The element is repositoryName, not reposName as in the requests; required does not stop it
    // arriving null without validation.
    @XmlElement(required = true)
    protected String repositoryName;

    /**
     * Gets the value of the repositoryName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRepositoryName() {
        return repositoryName;
    }

    /**
     * Sets the value of the repositoryName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRepositoryName(String value) {
        this.repositoryName = value;
    }

}

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that content exist for the named repository
 *
 *
 * <p>Java class for EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType", propOrder = {
    "reposName"
})
public class EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType
    implements Serializable
{

    // Carries only the repository name. The fixed serial id lets copies serialized earlier load
    // after compatible field changes.
    private final static long serialVersionUID = 1L;
    // Required by the schema, yet setReposName accepts null, so the rule is not checked when the
    // object is built.
    @XmlElement(required = true)
    protected String reposName;

    /**
     * Gets the value of the reposName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReposName() {
        return reposName;
    }

    /**
     * Sets the value of the reposName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReposName(String value) {
        this.reposName = value;
    }

}

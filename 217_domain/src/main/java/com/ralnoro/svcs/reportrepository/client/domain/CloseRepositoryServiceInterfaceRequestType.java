package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that the specified repository be closed
 *
 *
 * <p>Java class for CloseRepositoryServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CloseRepositoryServiceInterfaceRequestType", propOrder = {
    "reposName"
})
public class CloseRepositoryServiceInterfaceRequestType
    implements Serializable
{

    // Only the repository name travels with this request. The fixed serial id lets older
    // serialized copies load after compatible changes.
    private final static long serialVersionUID = 1L;
    // Required in the schema, yet setReposName accepts null, so nothing checks this rule when the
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

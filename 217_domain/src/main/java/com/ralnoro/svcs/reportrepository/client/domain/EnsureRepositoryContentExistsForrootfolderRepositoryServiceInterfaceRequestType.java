package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that repository content exist for the given root folder
 *
 *
 * <p>Java class for EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType", propOrder = {
    "reposName",
    "rootFolderName"
})
public class EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType
    implements Serializable
{

    // Wire order is reposName then rootFolderName, per propOrder. Renaming a field without
    // updating propOrder makes creating the JAXB context fail.
    private final static long serialVersionUID = 1L;
    // Both elements are schema-required. Neither setter rejects null or empty strings, so an
    // incomplete request is still built and marshalled without error here.
    @XmlElement(required = true)
    protected String reposName;
    @XmlElement(required = true)
    protected String rootFolderName;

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

    /**
     * Gets the value of the rootFolderName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRootFolderName() {
        return rootFolderName;
    }

    /**
     * Sets the value of the rootFolderName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRootFolderName(String value) {
        this.rootFolderName = value;
    }

}

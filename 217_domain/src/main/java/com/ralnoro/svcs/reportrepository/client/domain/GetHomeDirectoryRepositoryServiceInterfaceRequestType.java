package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetHomeDirectoryRepositoryServiceInterfaceRequestType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetHomeDirectoryRepositoryServiceInterfaceRequestType", propOrder = {
        "reposName"
})
public class GetHomeDirectoryRepositoryServiceInterfaceRequestType implements Serializable {
    // Fixed at 1 so serialized requests stay readable across builds.
    private static final long serialVersionUID = 1L;

    // The only element of this request; required marks the schema, but a null set here is sent as
    // a missing element.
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

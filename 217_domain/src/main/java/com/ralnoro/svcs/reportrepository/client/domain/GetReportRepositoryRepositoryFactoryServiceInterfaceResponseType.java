package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType", propOrder = {
        "reposName"
})
public class GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType implements Serializable {
    // Fixed at 1 so older serialized responses keep deserializing.
    private static final long serialVersionUID = 1L;

    // Can be null after unmarshalling a reply that lacks the element; required is checked only
    // with schema validation.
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

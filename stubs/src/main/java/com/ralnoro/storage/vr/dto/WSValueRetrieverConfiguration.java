/*
 * Stand-in for the platform's web service value retriever configuration: values that another
 * value retriever web service, at the given URL, answers.
 */
package com.ralnoro.storage.vr.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WSValueRetrieverConfiguration", propOrder = { "serviceURL", "configuration" })
public class WSValueRetrieverConfiguration extends ValueRetrieverConfiguration
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "ServiceURL")
    private String serviceURL;

    @XmlElement(name = "Configuration")
    private ValueRetrieverConfiguration configuration;

    public String getServiceURL()
    {
        return serviceURL;
    }

    public void setServiceURL(String serviceURL)
    {
        this.serviceURL = serviceURL;
    }

    /** The configuration that the other service retrieves the values of. */
    public ValueRetrieverConfiguration getConfiguration()
    {
        return configuration;
    }

    public void setConfiguration(ValueRetrieverConfiguration configuration)
    {
        this.configuration = configuration;
    }
}

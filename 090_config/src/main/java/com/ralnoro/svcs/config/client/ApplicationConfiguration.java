/*
 * A plain serializable bean that describes an application. Each setter stores its value as given,
 * with no checks or defaults, and each getter returns that value. Every field starts null except
 * defaultInstance, which starts false. Application holds one as its configuration, beside its
 * registration.
 */
package com.ralnoro.svcs.config.client;

import java.io.Serializable;

/**
 * What an application is: its product, vendor and version, and the applications associated with
 * it (their names joined by commas).
 */
public class ApplicationConfiguration implements Serializable
{
    /**
     * A fixed version id lets instances serialized before a field is added still deserialize, with
     * the new field at its default.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String description;
    private String vendor;
    private String vendorId;
    private String productName;
    private String productId;
    private String specVendor;
    private String specVersion;
    private String softwareVersion;
    private String historyId;
    /**
     * A configuration whose flag was never set reads as not the default instance.
     */
    private boolean defaultInstance;
    /**
     * A single string. Nothing here splits it into names or checks its format, so callers must
     * split on commas themselves.
     */
    private String associatedApplications;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getVendor()
    {
        return vendor;
    }

    public void setVendor(String vendor)
    {
        this.vendor = vendor;
    }

    public String getVendorId()
    {
        return vendorId;
    }

    public void setVendorId(String vendorId)
    {
        this.vendorId = vendorId;
    }

    public String getProductName()
    {
        return productName;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public String getProductId()
    {
        return productId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public String getSpecVendor()
    {
        return specVendor;
    }

    public void setSpecVendor(String specVendor)
    {
        this.specVendor = specVendor;
    }

    public String getSpecVersion()
    {
        return specVersion;
    }

    public void setSpecVersion(String specVersion)
    {
        this.specVersion = specVersion;
    }

    public String getSoftwareVersion()
    {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion)
    {
        this.softwareVersion = softwareVersion;
    }

    public String getHistoryId()
    {
        return historyId;
    }

    public void setHistoryId(String historyId)
    {
        this.historyId = historyId;
    }

    public boolean isDefaultInstance()
    {
        return defaultInstance;
    }

    public void setDefaultInstance(boolean defaultInstance)
    {
        this.defaultInstance = defaultInstance;
    }

    public String getAssociatedApplications()
    {
        return associatedApplications;
    }

    /**
     * A null or empty value is stored as given.
     */
    public void setAssociatedApplications(String associatedApplications)
    {
        this.associatedApplications = associatedApplications;
    }
}

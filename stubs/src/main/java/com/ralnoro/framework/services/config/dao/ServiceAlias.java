/*
 * Stand-in for the platform's ServiceAlias: records that the content services of one object type
 * are served by those of another (the alias type), for a service interface in a context.
 */
package com.ralnoro.framework.services.config.dao;

import java.io.Serializable;
import java.util.Objects;

public class ServiceAlias implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String aliasType;
    private String context;
    private String objectType;
    private String serviceInterface;

    public String getAliasType()
    {
        return aliasType;
    }

    public void setAliasType(String aliasType)
    {
        this.aliasType = aliasType;
    }

    public String getContext()
    {
        return context;
    }

    public void setContext(String context)
    {
        this.context = context;
    }

    public String getObjectType()
    {
        return objectType;
    }

    public void setObjectType(String objectType)
    {
        this.objectType = objectType;
    }

    public String getServiceInterface()
    {
        return serviceInterface;
    }

    public void setServiceInterface(String serviceInterface)
    {
        this.serviceInterface = serviceInterface;
    }

    /** Whether the other alias records the same alias type for the same context, interface and type. */
    public boolean isEquivalent(ServiceAlias other)
    {
        return other != null && Objects.equals(aliasType, other.aliasType) && Objects.equals(context, other.context)
                && Objects.equals(objectType, other.objectType) && Objects.equals(serviceInterface, other.serviceInterface);
    }

    @Override
    public String toString()
    {
        return context + serviceInterface + '/' + objectType + " -> " + aliasType;
    }
}

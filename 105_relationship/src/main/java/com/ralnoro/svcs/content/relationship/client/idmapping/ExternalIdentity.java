package com.ralnoro.svcs.content.relationship.client.idmapping;

import java.io.Serializable;

/**
 * This class represents the link between an externally defined object and the identity of
 * the internal metadata object that contains key information on that object (such as its URI).
 * <p>
 * The external object can be of any type. The object type can be left unspecified if desired.
 * The external ID is an opaque string. At times this may be a friendly name, or perhaps an alias;
 * other times it may be a system handle such as a UUID or other token.
 *
 */
public class ExternalIdentity implements Serializable
{
    /**
     * No equals or hashCode is defined, so two instances with the same object type and external ID
     * are different keys in a map or set. Both fields are mutable and unchecked.
     */
    private static final long serialVersionUID = 1L;

    private long objectType;
    private String externalId;

    public ExternalIdentity(long objectType, String externalId)
    {
        this.objectType = objectType;
        this.externalId = externalId;
    }

    public long getObjectType() {
        return objectType;
    }

    public void setObjectType(long objectType) {
        this.objectType = objectType;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }
}

package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.Identity;

/**
 * This is a base class for identity descriptor representations that are returned
 * by the IdentityService REST API.
 */
public abstract class IdentityDescriptorData
    extends BaseIdentityData
{
    /**
     * Constructs an empty data model.
     */
    public IdentityDescriptorData()
    {
    }

    /**
     * Constructs a data model for the specified identity.
     *
     * @param identity  specified identity
     */
    public IdentityDescriptorData(Identity identity)
    {
        // The identity passed here backs name and id. Each subclass derives getType from what it
        // wraps.
        super(identity);
    }

    /**
     * Returns the identity type.
     *
     * @return identity type
     */
    public abstract String getType();
}

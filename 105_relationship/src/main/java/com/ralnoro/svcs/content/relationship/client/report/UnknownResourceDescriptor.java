package com.ralnoro.svcs.content.relationship.client.report;

import java.util.Map;

/**
 * Represents the state of a resource that can not be found. This case can occur
 * then the resource of a relationship map can not be resolved. These
 * resources can exists if the underlying data stored is corrupted or malformed.
 * This would be a developer configuration problem not a bug in the service.
 *
 */

public class UnknownResourceDescriptor
    extends ResourceDescriptor
{
    /**
     * setAttributes discards its argument, so attributes stay null and getAttributes always
     * returns the immutable empty map.
     */
    private static final long serialVersionUID = 1L;

    /**
     * We don't allow the setting of attributes on this object type. You can not
     * have attributes if the resource is unknown.
     * @param attributes
     */
    @Override
    public void setAttributes(Map<String, String> attributes) {}
}

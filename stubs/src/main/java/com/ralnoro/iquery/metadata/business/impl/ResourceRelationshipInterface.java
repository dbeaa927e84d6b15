/*
 * Stand-in for the query metadata library's resource that knows its parent resource.
 */
package com.ralnoro.iquery.metadata.business.impl;

import com.ralnoro.iquery.metadata.physical.PhysicalResource;

public interface ResourceRelationshipInterface
{
    PhysicalResource getParentResource();
}

package com.ralnoro.dm.common.rest.client;

/**
 * A resource that states the entity tag of its current state.
 */
public interface HasETag
{
    String getETag();
}

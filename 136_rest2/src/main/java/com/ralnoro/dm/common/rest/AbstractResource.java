package com.ralnoro.dm.common.rest;

/**
 * Base of the resources that the server builds (see the client's AbstractResource).
 */
public abstract class AbstractResource extends com.ralnoro.dm.common.rest.client.AbstractResource
{
}

package com.ralnoro.dm.common.rest;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A collection of resources that the server builds (see the client's ResourceCollection).
 */
@XmlRootElement(name = "collection")
public class ResourceCollection<T> extends com.ralnoro.dm.common.rest.client.ResourceCollection<T>
{
    public ResourceCollection()
    {
    }

    public ResourceCollection(int capacity)
    {
        super(capacity);
    }
}

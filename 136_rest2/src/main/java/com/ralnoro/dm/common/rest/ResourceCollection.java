/*
 * Server-side collection of resources that adds only constructors forwarding to the client's
 * ResourceCollection, under the same collection XML root.
 */
package com.ralnoro.dm.common.rest;

import com.ralnoro.commons.rest.links.Links;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A collection of resources that the server builds (see the client's ResourceCollection).
 */
@XmlRootElement(name = "collection")
public class ResourceCollection<T> extends com.ralnoro.dm.common.rest.client.ResourceCollection<T>
{
    /**
     * JAXB needs a no-argument constructor to unmarshal the class.
     */
    public ResourceCollection()
    {
    }

    public ResourceCollection(int capacity)
    {
        super(capacity);
    }

    /**
     * Items only: start, limit, count, links, accept type and name stay null.
     */
    public ResourceCollection(List<T> items)
    {
        this(items, null, null, null, null, null, null);
    }

    public ResourceCollection(List<T> items, Long start, Integer limit, Long count, Links links, String acceptMediaType)
    {
        this(items, start, limit, count, links, acceptMediaType, null);
    }

    /**
     * The client's constructor narrows the Long start to an int.
     */
    public ResourceCollection(List<T> items, Long start, Integer limit, Long count, Links links, String acceptMediaType, String name)
    {
        super(items, start, limit, count, links, acceptMediaType, name);
    }
}

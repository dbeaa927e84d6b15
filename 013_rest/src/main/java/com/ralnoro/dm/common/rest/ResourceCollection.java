package com.ralnoro.dm.common.rest;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;

import java.util.ArrayList;
import java.util.List;

/**
 * A REST collection of resources (a page of them: its start, limit and total count), with links that
 * can be added after it is made.
 */
public class ResourceCollection<T> extends com.ralnoro.commons.rest.util.ResourceCollection<T> {

    private final Links links;

    public ResourceCollection() {
        this(new ArrayList<T>());
    }

    public ResourceCollection(List<T> items) {
        this(items, (Long) null, null, null, null, null, null);
    }

    public ResourceCollection(List<T> items, Long start, Integer limit, Long count, Links links, String acceptMediaType) {
        this(items, start, limit, count, links, acceptMediaType, null);
    }

    public ResourceCollection(List<T> items, Long start, Integer limit, Long count, Links links, String acceptMediaType, String name) {
        this(items, start == null ? null : Integer.valueOf(start.intValue()), limit, count, links == null ? new Links() : links, acceptMediaType, name);
    }

    private ResourceCollection(List<T> items, Integer start, Integer limit, Long count, Links links, String acceptMediaType, String name) {
        super(items, start, limit, count, links, acceptMediaType, name);
        this.links = links;
    }

    public void addLink(Link link) {
        links.add(link);
    }
}

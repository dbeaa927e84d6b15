package com.ralnoro.dm.common.rest;

import com.ralnoro.commons.rest.links.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the REST resources: the links that go with a resource.
 */
public abstract class AbstractResource {

    private final List<Link> links = new ArrayList<Link>();

    public void add(Link link) {
        links.add(link);
    }

    public List<Link> getLinks() {
        return links;
    }
}

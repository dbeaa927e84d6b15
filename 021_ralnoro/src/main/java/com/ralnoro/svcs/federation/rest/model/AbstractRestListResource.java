/*
 * Pairs a typed list of items with a list of links for REST output. The item list is hidden from
 * both XML and Jackson JSON serialization, while getLinks is exposed inside a links wrapper
 * element holding link entries.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * A wrapper class for a list of Representations found in the REST API.
 * 
 * 
 * 
 */
public class AbstractRestListResource<T> extends RepresentationCollection
{
    private FedServerLinks _links = new FedServerLinks();

    protected @XmlTransient @JsonIgnore List<T> _items = new ArrayList<T>();

    public AbstractRestListResource()
    {
    }

    public AbstractRestListResource(String name, String mimeType)
    {
        super(name, mimeType);
    }

    @XmlTransient
    @JsonIgnore
    public List<T> getItems()
    {
        return _items;
    }

    public void setItems(List<T> items)
    {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // up here.
        this._items = items;
    }

    @XmlElementWrapper(name = "links")
    @XmlElement(name = "link", required = false)
    public List<FedServerLink> getLinks()
    {
        return _links.getLinks();
    }
    
    public void setLinks(List<FedServerLink> links)
    {
        // Wraps the given list in a new FedServerLinks, which replaces the earlier holder instead
        // of adding to it.
        this._links = new FedServerLinks(links);
    }
}

/*
 * Stand-in for the platform's REST collection: a page of items with its start, limit and total
 * count, links, the media type of its items and the collection's name.
 */
package com.ralnoro.commons.rest.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;

@XmlRootElement(name = "collection")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResourceCollection<T>
{
    private List<T> items = new ArrayList<T>();
    private Integer start;
    private Integer limit;
    private Long count;
    private Links links;
    private String accept;
    private String name;

    public ResourceCollection()
    {
    }

    public ResourceCollection(List<T> items, Integer start, Integer limit, Long count, Links links,
            String accept, String name)
    {
        this.items = items;
        this.start = start;
        this.limit = limit;
        this.count = count;
        this.links = links;
        this.accept = accept;
        this.name = name;
    }

    /** The same, with the page's start, limit and count as numbers. */
    public ResourceCollection(List<T> items, long start, long limit, long count, Links links, String accept,
            String name)
    {
        this(items, Integer.valueOf((int) start), Integer.valueOf((int) limit), Long.valueOf(count), links,
                accept, name);
    }

    public void setCount(Long count)
    {
        this.count = count;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setLinks(Links links)
    {
        this.links = links;
    }

    public void addLink(Link link)
    {
        if (links == null)
        {
            links = new Links();
        }
        links.add(link);
    }

    public void setAccept(String accept)
    {
        this.accept = accept;
    }

    @XmlElementWrapper(name = "items")
    @XmlAnyElement(lax = true)
    public List<T> getItems()
    {
        return items;
    }

    public void setItems(List<T> items)
    {
        this.items = items;
    }

    @XmlAttribute
    public Integer getStart()
    {
        return start;
    }

    @XmlAttribute
    public Integer getLimit()
    {
        return limit;
    }

    @XmlAttribute
    public Long getCount()
    {
        return count;
    }

    @XmlElementWrapper(name = "links")
    @XmlElement(name = "link")
    public List<Link> getLinks()
    {
        return links == null ? null : links.getLinks();
    }

    @XmlAttribute
    public String getAccept()
    {
        return accept;
    }

    @XmlAttribute
    public String getName()
    {
        return name;
    }
}

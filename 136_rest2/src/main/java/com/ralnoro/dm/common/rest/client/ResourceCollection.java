package com.ralnoro.dm.common.rest.client;

import com.ralnoro.commons.rest.links.Links;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A collection of REST resources, with the media types its items are accepted in.
 */
@XmlRootElement(name = "collection")
public class ResourceCollection<T> extends com.ralnoro.commons.rest.util.ResourceCollection<T>
{
    public ResourceCollection()
    {
    }

    public ResourceCollection(int capacity)
    {
        setItems(new ArrayList<T>(capacity));
    }

    /** A page of items: its start, limit and total count, links, accepted media type and name. */
    public ResourceCollection(List<T> items, Long start, Integer limit, Long count, Links links, String accept, String name)
    {
        super(items, start == null ? null : Integer.valueOf(start.intValue()), limit, count, links, accept, name);
    }

    public void addItem(T item)
    {
        getItems().add(item);
    }

    /** The media types as one accept value. */
    public static String accepts(String... mediaTypes)
    {
        return mediaTypes == null ? null : String.join(",", mediaTypes);
    }
}

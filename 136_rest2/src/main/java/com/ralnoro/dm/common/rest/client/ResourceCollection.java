package com.ralnoro.dm.common.rest.client;

import java.util.ArrayList;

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

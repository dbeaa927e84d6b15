/*
 * Stand-in for the platform's named REST collection: a name and its items.
 */
package com.ralnoro.commons.rest.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "collection")
public class Collection<T>
{
    private String name;
    private List<T> items = new ArrayList<T>();

    public Collection()
    {
    }

    public Collection(String name, List<T> items)
    {
        this.name = name;
        this.items = items;
    }

    @XmlAttribute
    public String getName()
    {
        return name;
    }

    @XmlElementWrapper(name = "items")
    @XmlAnyElement(lax = true)
    public List<T> getItems()
    {
        return items;
    }
}

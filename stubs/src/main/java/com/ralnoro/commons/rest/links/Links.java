/*
 * Stand-in for the platform's list of REST links, as one element.
 */
package com.ralnoro.commons.rest.links;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "links")
public class Links
{
    private List<Link> links = new ArrayList<Link>();
    private Integer version;

    public Links()
    {
    }

    public Links(List<Link> links)
    {
        if (links != null)
        {
            this.links = links;
        }
    }

    /** The version of the links document, where one is given. */
    @javax.xml.bind.annotation.XmlAttribute
    public Integer getVersion()
    {
        return version;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public boolean add(Link link)
    {
        return links.add(link);
    }

    public void clear()
    {
        links.clear();
    }

    public Link get(int index)
    {
        return links.get(index);
    }

    @XmlElement(name = "link")
    public List<Link> getLinks()
    {
        return links;
    }

    public void setLinks(List<Link> links)
    {
        this.links = links;
    }
}

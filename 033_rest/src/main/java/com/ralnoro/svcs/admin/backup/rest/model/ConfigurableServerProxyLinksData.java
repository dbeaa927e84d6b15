/*
 * Proxy data that also carries links, marshalled as a "links" wrapper element holding one "link"
 * element per entry. The copying constructor passes an existing instance to the superclass.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class ConfigurableServerProxyLinksData
    extends ConfigurableServerProxyData
{

    /**
     * Starts as a new Links so getLinks has an object to read from before setLinks is called.
     */
    private Links links = new Links();

    public ConfigurableServerProxyLinksData(ConfigurableServerProxyData configurableServerProxyData)
    {
        super(configurableServerProxyData);
    }

    public ConfigurableServerProxyLinksData()
    {

    }

    @XmlElementWrapper(name = "links")
    @XmlElement(name = "link")
    public List<Link> getLinks()
    {
        return links.getLinks();
    }

    public void setLinks(List<Link> links)
    {
        // Each call replaces the held Links with a new one built from the given list.
        this.links = new Links(links);
    }

}

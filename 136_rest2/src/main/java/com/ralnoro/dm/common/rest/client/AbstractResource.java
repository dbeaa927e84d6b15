package com.ralnoro.dm.common.rest.client;

import com.ralnoro.commons.rest.links.Link;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

import org.springframework.util.DigestUtils;

/**
 * Base of the REST resources: the links of the resource, and the entity tags made from its state.
 */
public abstract class AbstractResource
{
    @XmlElement(name = "link")
    public List<Link> links = new ArrayList<Link>();

    public void add(Link link)
    {
        if (link != null)
        {
            links.add(link);
        }
    }

    public void remove(Link link)
    {
        links.remove(link);
    }

    /** The resource's first link with the relation, or null. */
    public Link getLink(String rel)
    {
        for (Link link : links)
        {
            if (rel.equals(link.getRel()))
            {
                return link;
            }
        }
        return null;
    }

    /** A quoted entity tag made from the value (a date by its time), or null for no value. */
    protected String createEtag(Object value)
    {
        if (value == null)
        {
            return null;
        }
        String text = value instanceof Date ? Long.toString(((Date) value).getTime()) : value.toString();
        return "\"" + DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8)) + "\"";
    }
}

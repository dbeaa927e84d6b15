/*
 * Stand-in for the platform's REST link: a method, a relation, the resource's path (uri) and its
 * reference (href). A link made from a path while the application base URL is set refers to that
 * base plus the path; otherwise the reference is the path itself.
 */
package com.ralnoro.commons.rest.links;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import com.fasterxml.jackson.annotation.JsonInclude;

@XmlRootElement(name = "link")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Link
{
    private String method;
    private String rel;
    private String uri;
    private String href;
    private String type;

    public Link()
    {
    }

    public Link(String method, String rel)
    {
        this.method = method;
        this.rel = rel;
    }

    public Link(String method, String rel, String uri)
    {
        this(method, rel);
        this.uri = uri;
        String base = ApplicationBaseUrl.getUrl();
        this.href = (base == null || uri == null) ? uri : base + uri;
    }

    public Link(String method, String rel, String uri, String href)
    {
        this(method, rel);
        this.uri = uri;
        this.href = href;
    }

    @XmlAttribute
    public String getMethod()
    {
        return method;
    }

    public void setMethod(String method)
    {
        this.method = method;
    }

    @XmlAttribute
    public String getRel()
    {
        return rel;
    }

    public void setRel(String rel)
    {
        this.rel = rel;
    }

    @XmlAttribute
    public String getUri()
    {
        return uri;
    }

    public void setUri(String uri)
    {
        this.uri = uri;
    }

    @XmlAttribute
    public String getHref()
    {
        return href;
    }

    public void setHref(String href)
    {
        this.href = href;
    }

    @XmlAttribute
    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}

package com.ralnoro.svcs.web.data.content;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A relationship of the content object of a validation request to another object: its relation
 * and the other object's reference.
 */
public class ContentRelationship
{
    private String rel;
    private String href;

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
    public String getHref()
    {
        return href;
    }

    public void setHref(String href)
    {
        this.href = href;
    }
}

/*
 * Presents one object's comment totals, the count and the newest comment date, together with the
 * object's id and type and a link to its comments.
 */
package com.ralnoro.svcs.web.data.comments;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.comments.client.ObjectCommentData;

import javax.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentSummary {

    ObjectCommentData data;

    public CommentSummary()
    {
    }

    /**
     * Every getter reads from this object on demand rather than from copied values.
     */
    public CommentSummary(ObjectCommentData data)
    {
        this.data = data;
    }

    @XmlElement
    public Date getMostRecentCommentDate()
    {
        return data.getMostRecentCommentDate();
    }

    @XmlElement
    public int getNumberOfComments()
    {
        return data.getNumberOfComments();
    }

    @XmlElement
    public String getObjectId()
    {
        return data.getObjectId();
    }

    @XmlElement
    public long getObjectTypeId()
    {
        return data.getObjectType();
    }


    @XmlElement(name="link")
    public List<Link> getLinks()
    {
        List<Link> links = new ArrayList<Link>();
        // Built from the getters, so for object type 4 and id 77 the self link is
        // /content/4/77/comments, with an empty method string.
        links.add(new Link("","self","/content/"+getObjectTypeId()+"/"+getObjectId()+"/comments"));
        return links;
    }

}

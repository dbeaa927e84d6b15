/*
 * Represents the comments on one object, or on one element within it, as a JAXB root with repeated
 * comment elements and a create link. The object type, object id and optional element id only
 * shape the path of that link. Setters let JAXB or a caller fill these values after using the
 * no-argument constructor.
 */
package com.ralnoro.svcs.web.data.comments;

import com.ralnoro.commons.rest.links.Link;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class Comments {

    long objectTypeId;
    String objectId;
    String elementId;
    List<CommentData> comments;


    /**
     * Only this constructor creates a list. The others store the caller's list, which may be null,
     * and the two-argument form leaves the element id null.
     */
    public Comments() {
        this.comments = new ArrayList<CommentData>();
    }

    public Comments( long objectTypeId, String objectId, List<CommentData> comments) {
       this.objectTypeId = objectTypeId;
       this.objectId = objectId;
       this.comments = comments;
    }

    public Comments( long objectTypeId, String objectId, String elementId, List<CommentData> comments) {
       this.objectTypeId = objectTypeId;
       this.objectId = objectId;
       this.elementId = elementId;
       this.comments = comments;
    }

    public void setObjectTypeId( long objectTypeId ) {
        this.objectTypeId = objectTypeId;
    }

    public void setObjectId( String objectId ) {
        this.objectId = objectId;
    }

    public void setElementId( String elementId ) {
        this.elementId = elementId;
    }

    public void setCommentList( List<CommentData> comments ) {
        this.comments = comments;
    }

    @XmlElement(name="comment")
    public List<CommentData> getCommentList() {
        return this.comments;
    }

    @XmlElement(name="link")
    public List<Link> getLinks()
    {
        ArrayList<Link> links = new ArrayList<Link>();
        // A null element id gives /content/{type}/{id}/comments; otherwise the element id is
        // added, so type 2, object 10 and element p4 give /content/2/10/p4/comments. An object
        // type that was never set stays 0 in the path.
        if ( null == elementId ) {
            links.add(new Link("POST","create","/content/"+this.objectTypeId+"/"+this.objectId+"/comments"));
            }
        else
        {
            links.add(new Link("POST","create","/content/"+this.objectTypeId+"/"+this.objectId+"/"+this.elementId+"/comments"));
        }

        return links;
    }
}

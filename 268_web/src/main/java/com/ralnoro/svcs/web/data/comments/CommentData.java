/*
 * Wraps a comment-service Comment so JAXB can read and write it as a comment element, with each
 * property passed straight through to the wrapped object. getLinks derives hypermedia links from
 * the comment's object type, object id, optional element id and uuid. toComment returns the same
 * wrapped instance, so setters called during unmarshalling reach that Comment directly. The
 * no-argument constructor supplies an empty Comment for JAXB to fill.
 */
package com.ralnoro.svcs.web.data.comments;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.comments.client.Comment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement(name="comment")
public class CommentData {
    /**
     * Package-private and never replaced after construction; every accessor reads or writes this
     * object.
     */
    Comment comment;

    public CommentData() {
        this.comment = new Comment();
    }

    /**
     * Keeps the given Comment itself, so changes made through this wrapper alter the caller's
     * object.
     */
    public CommentData( Comment comment ) {
        this.comment = comment;
    }


    public String getAuthor() {
        return this.comment.getAuthor();
    }

    public Date getCreatedOn() {
        return this.comment.getCreatedOn();
    }

    public long getId() {
        return this.comment.getId();
    }

    public String getObjectId() {
        return this.comment.getObjectId();
    }

    public String getElementId() {
        return this.comment.getElementId();
    }

    /**
     * Exposed as objectTypeId although the wrapped property is objectType. The same value forms
     * the first path segment of every content link below.
     */
    public long getObjectTypeId() {
        return this.comment.getObjectType();
    }

    public long getParentId() {
        return this.comment.getParentId();
    }

    public short getPriority() {
        return this.comment.getPriority();
    }

    public String getSubject() {
        return this.comment.getSubject();
    }

    public String getText() {
        return this.comment.getText();
    }

    public void setAuthor( String author ) {
        this.comment.setAuthor( author );
    }

    public void setCreatedOn( Date createdOn ) {
        this.comment.setCreatedOn(createdOn);
    }

    public void setId( long id ) {
        this.comment.setId(id);
    }

    public void setObjectId( String objectId ) {
        this.comment.setObjectId(objectId);
    }

    public void setElementId( String elementId ) {
        this.comment.setElementId(elementId);
    }

    public void setObjectTypeId( long objectType ) {
        this.comment.setObjectType(objectType);
    }

    public void setParentId( long parentId ) {
        this.comment.setParentId(parentId);
    }

    public void setPriority( short priority ) {
        this.comment.setPriority(priority);
    }

    public void setSubject( String subject ) {
        this.comment.setSubject(subject);
    }

    public void setText( String text ) {
        this.comment.setText(text);
    }

    public String getUuid()
    {
        return this.comment.getUuid();
    }

    public void setUuid(String uuid)
    {
        this.comment.setUuid(uuid);
    }

    public String getParentUuid()
    {
        return this.comment.getParentUuid();
    }

    public void setParentUuid(String uuid)
    {
        this.comment.setParentUuid(uuid);
    }

    public Comment toComment()
    {
        return this.comment;
    }

    @XmlElement(name="link")
    public List<Link> getLinks()
    {
        List<Link> links = new ArrayList<Link>();

        // With no element id, the links address the comment directly under its object. Otherwise
        // the element id becomes an extra path segment: for type 2, object 10, element p4 and uuid
        // c1, the path is /content/2/10/p4/comments/c1.
        if ( null == getElementId() )
        {
            // The self link carries an empty method string, unlike the update and delete links.
            links.add(new Link("","self","/content/"+this.comment.getObjectType()+"/"+this.comment.getObjectId()+"/comments/"+this.comment.getUuid() ));
            links.add(new Link("PUT","update","/content/"+this.comment.getObjectType()+"/"+this.comment.getObjectId()+"/comments/"+this.comment.getUuid() ));
            links.add(new Link("DELETE","delete","/content/"+this.comment.getObjectType()+"/"+this.comment.getObjectId()+"/comments/"+this.comment.getUuid() ));
        }
        else
        {
            links.add(new Link("","self","/content/"+this.comment.getObjectType()+"/"+this.comment.getObjectId()+"/"+this.comment.getElementId()+"/comments/"+this.comment.getUuid() ));
            links.add(new Link("PUT","update","/content/"+this.comment.getObjectType()+"/"+this.comment.getObjectId()+"/"+this.comment.getElementId()+"/comments/"+this.comment.getUuid() ));
            links.add(new Link("DELETE","delete","/content/"+this.comment.getObjectType()+"/"+this.comment.getObjectId()+"/"+this.comment.getElementId()+"/comments/"+this.comment.getUuid() ));
         }
        // attachments of a comment are addressed under object type 6
        links.add(new Link("POST","add-attachment","/content/6/" + this.comment.getUuid() + "/attachments" ) );
        // The listing link appears only when the comment reports attachments, while the add link
        // above it is always present.
        if ( this.comment.hasAttachments() ) {
        // gets the list of attachments
            links.add(new Link("GET","get-attachments","/content/6/" + this.comment.getUuid() + "/attachments" ) );
        }

        // The list is rebuilt on every call, so the links always reflect the current field values.
        return links;
    }

}

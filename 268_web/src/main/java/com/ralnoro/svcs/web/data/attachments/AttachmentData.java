/*
 * Wraps an attachment-service Attachment so JAXB can read and write it as an attachment element,
 * with each property passed straight through to the wrapped object. getLinks builds three
 * hypermedia links from the attachment's object type, object id and uuid. toAttachment hands back
 * the same wrapped instance after filling in a missing document type. The no-argument constructor
 * gives JAXB an empty Attachment to fill during unmarshalling.
 */
package com.ralnoro.svcs.web.data.attachments;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.attachments.client.Attachment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement(name="attachment")
public class AttachmentData {

    /**
     * Every getter and setter reads or writes this one object, and the class keeps no values of
     * its own.
     */
    private Attachment attachment;

    public AttachmentData()
    {
        attachment = new Attachment();
    }

    public AttachmentData(Attachment attachment)
    {
        this.attachment = attachment;
    }

    public String getDescription() { return attachment.getDescription(); }
    public String getDocType() { return attachment.getDocType(); } ;
    public long   getId() { return attachment.getId(); } ;
    public String getName() { return attachment.getName(); } ;

    public void setDescription(String description) { attachment.setDescription(description); }
    public void setDocType(String docType) { attachment.setDocType(docType); } ;
    public void setId(long id) { attachment.setId(id); } ;
    public void setName(String name) { attachment.setName(name); } ;

    public String getUuid()
    {
        return attachment.getUuid();
    }

    public void setUuid(String uuid)
    {
        attachment.setUuid(uuid);
    }

    @XmlElement(name="link")
    public List<Link> getLinks()
    {
        ArrayList<Link> links = new ArrayList<Link>();
        // All three links share one base path,
        // /content/{objectType}/{objectId}/attachments/{uuid}. For type 3, object 42 and uuid abc,
        // the delete link is /content/3/42/attachments/abc, and both content links append
        // /contents to it.
        links.add(new Link("DELETE","delete","/content/"+attachment.getObjectType()+"/"+attachment.getObjectId()+"/attachments/"+attachment.getUuid()));
        links.add(new Link("GET","contents","/content/"+attachment.getObjectType()+"/"+attachment.getObjectId()+"/attachments/"+attachment.getUuid()+"/contents"));
        links.add(new Link("PUT","update-contents","/content/"+attachment.getObjectType()+"/"+attachment.getObjectId()+"/attachments/"+attachment.getUuid()+"/contents"));
        return links;
    }

    /**
     * Changes the wrapped attachment in place and returns that same instance, so the caller and
     * this wrapper share it afterwards. A doc type that is already present is left as it is.
     */
    public Attachment toAttachment()
    {
        // if we don't have a mimetype then we need to look it up from the file name or default it
        if ( null == attachment.getDocType() )
        {
            // A null name gives nothing to look up, so the mapper's default type is used.
            if ( null == attachment.getName() )
            {
                attachment.setDocType(com.ralnoro.framework.commons.util.MimeTypeMapper.getDefaultMimeType());
            }
            else
            {
                attachment.setDocType(com.ralnoro.framework.commons.util.MimeTypeMapper.getMimeType(attachment.getName()));
            }
        }

        return attachment;
    }
}

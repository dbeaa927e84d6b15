/*
 * Lists attachment wrappers under one root, so each one is written as a repeated attachment
 * element. The list-taking constructor stores the caller's list itself, so later changes to that
 * list show up in the output.
 */
package com.ralnoro.svcs.web.data.attachments;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class Attachments {

    private List<AttachmentData> attachments;

    public Attachments()
    {
        attachments = new ArrayList<AttachmentData>();
    }

    public Attachments(List<AttachmentData> attachments)
    {
        this.attachments = attachments;
    }

    @XmlElement(name="attachment")
    public List<AttachmentData> getAttachmentList()
    {
        return attachments;
    }

}

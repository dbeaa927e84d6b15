/*
 * Wraps a collection of ContentLogData under a contentLogs root, each written as a contentLog
 * element.
 */
package com.ralnoro.svcs.web.data.contentlogging;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name = "contentLogs")
public class ContentLogs
{
    @XmlElement(name = "contentLog")
    public Collection<ContentLogData> getContentLogs()
    {
        return contentLogs;
    }

    Collection<ContentLogData> contentLogs;

    public ContentLogs()
    {
        contentLogs = new ArrayList<ContentLogData>();
    }

    /**
     * Keeps the passed collection itself rather than copying it, so later changes to it show in
     * the output.
     */
    public ContentLogs(Collection<ContentLogData> contentLogs)
    {
        this.contentLogs = contentLogs;
    }
}

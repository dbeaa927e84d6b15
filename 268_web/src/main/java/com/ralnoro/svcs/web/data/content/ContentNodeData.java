package com.ralnoro.svcs.web.data.content;

import com.ralnoro.svcs.content.framework.client.ContentNode;

/**
 * The attributes of a content node (its id, type, names, dates and path) as the data of a REST
 * answer; the data of libraries and tables extend it.
 */
public class ContentNodeData extends ContentNodeAttrData
{
    public ContentNodeData()
    {
        this(new ContentNode());
    }

    public ContentNodeData(ContentNode content)
    {
        super(content);
    }
}

package com.ralnoro.svcs.web.data.content;

import com.ralnoro.svcs.content.framework.client.ContentObject;

/**
 * A content object that stands on its own (an identity, an e-mail address, a location...), with the
 * attributes of its content component.
 */
public class ContentObjectData extends ContentObjectAttrData
{
    public ContentObjectData()
    {
        this(new ContentObject());
    }

    public ContentObjectData(ContentObject content)
    {
        super(content);
    }
}

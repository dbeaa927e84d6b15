package com.ralnoro.svcs.web.data.content;

import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentObject;

/**
 * A content object that stands on its own (an identity, an e-mail address, a location...), with the
 * attributes of its content component (a component such as a table's column too).
 */
public class ContentObjectData extends ContentObjectAttrData
{
    public ContentObjectData()
    {
        this(new ContentObject());
    }

    public ContentObjectData(ContentComponent content)
    {
        super(content);
    }
}

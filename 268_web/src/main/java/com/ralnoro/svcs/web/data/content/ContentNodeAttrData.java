/*
 * Exposes a ContentNode's path as an XML attribute beside the shared content attributes.
 */
package com.ralnoro.svcs.web.data.content;

import com.ralnoro.svcs.content.framework.client.ContentNode;

import javax.xml.bind.annotation.XmlAttribute;

public class ContentNodeAttrData extends ContentObjectAttrData
{
    ContentNode contentNode;

    public ContentNodeAttrData()
    {
        this( new ContentNode() );
    }

    public ContentNodeAttrData(ContentNode content)
    {
        // Both fields hold this one node, so toContentComponent returns it with its path.
        super( content );

        contentNode = content;
    }

    @XmlAttribute
    public String getPath()
    {
        return contentNode.getPath();
    }

    public void setPath(String value)
    {
        contentNode.setPath( value );
    }
}

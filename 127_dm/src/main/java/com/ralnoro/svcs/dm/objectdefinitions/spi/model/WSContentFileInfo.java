package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A file or directory of the user's workspace server file system.
 */
@XmlRootElement(name = "wscontentfileinfo")
public class WSContentFileInfo extends ContentFileInfo
{
    private static final long serialVersionUID = 1L;

    public static final String OBJECT_TYPE = "WSFolderContentFileInfo";

    @Override
    public String getObjectType()
    {
        return OBJECT_TYPE;
    }
}

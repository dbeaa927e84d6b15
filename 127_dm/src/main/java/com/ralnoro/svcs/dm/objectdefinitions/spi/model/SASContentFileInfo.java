/*
 * Extends ContentFileInfo with an item's identity in the folder tree: an id, a parent id, creator,
 * last modifier and creation time. It reports its own object type and inherits every file
 * property, including the derivation of file name and directory from fullName.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A folder or a member of a folder of the metadata server's folder tree: its id, its parent's id
 * and who created and changed it when.
 */
@XmlRootElement(name = "sascontentfileinfo")
public class SASContentFileInfo extends ContentFileInfo
{
    private static final long serialVersionUID = 1L;

    /**
     * Hides the parent's constant of the same name; getObjectType below returns this value, but
     * code that reads ContentFileInfo.OBJECT_TYPE directly gets the parent's value.
     */
    public static final String OBJECT_TYPE = "SASFolderContentFileInfo";

    private String id;
    /**
     * Id of the enclosing item, null until set.
     */
    private String parentId;
    private String createdBy;
    private String modifiedBy;
    /**
     * Kept apart from the inherited modification time.
     */
    private Calendar creationTime;

    @Override
    public String getObjectType()
    {
        return OBJECT_TYPE;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getParentId()
    {
        return parentId;
    }

    public void setParentId(String parentId)
    {
        this.parentId = parentId;
    }

    public String getCreatedBy()
    {
        return createdBy;
    }

    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }

    public String getModifiedBy()
    {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy)
    {
        this.modifiedBy = modifiedBy;
    }

    public Calendar getCreationTime()
    {
        return creationTime;
    }

    public void setCreationTime(Calendar creationTime)
    {
        this.creationTime = creationTime;
    }
}

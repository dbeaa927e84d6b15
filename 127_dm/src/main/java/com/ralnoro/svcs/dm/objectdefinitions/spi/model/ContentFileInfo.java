package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * A file or directory of a file system that a data management service lists: its name, the
 * directory that holds it, its full name, extension, modification time and permissions.
 */
@XmlRootElement(name = "contentfileinfo")
public class ContentFileInfo implements ServerChildInterface, Serializable
{
    private static final long serialVersionUID = 1L;

    public static final String OBJECT_TYPE = "ContentFileInfo";

    /** Permission bits of {@link #getPermissions()}. */
    public static final int NONE = 0;
    public static final int READ = 1;
    public static final int WRITE = 2;
    public static final int EXECUTE = 4;

    private String name;
    private String fileName;
    private String fullName;
    private String directory;
    private String extension;
    private String path;
    private String description;
    private String type;
    private String parentType;
    private boolean isDirectory;
    private boolean hasChildren;
    private Calendar modificationTime;
    private int permissions;
    private String serverId;
    @XmlTransient
    private IResourcePath resourcePath;

    public ContentFileInfo()
    {
    }

    @Override
    public String getObjectType()
    {
        return OBJECT_TYPE;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return the file's name; where none is set, the last part of its full name
     */
    public String getFileName()
    {
        if (fileName == null && fullName != null)
        {
            return fullName.substring(lastSeparator(fullName) + 1);
        }
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFullName()
    {
        return fullName;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    /**
     * @return the directory that holds the file; where none is set, the part of its full name
     *         before its name (null for a full name without a directory)
     */
    public String getDirectory()
    {
        if (directory == null && fullName != null)
        {
            int separator = lastSeparator(fullName);
            return separator < 0 ? null : separator == 0 ? fullName.substring(0, 1) : fullName.substring(0, separator);
        }
        return directory;
    }

    private static int lastSeparator(String path)
    {
        return Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
    }

    public void setDirectory(String directory)
    {
        this.directory = directory;
    }

    public String getExtension()
    {
        return extension;
    }

    public void setExtension(String extension)
    {
        this.extension = extension;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * @return the kind of the file (FILE, DIRECTORY or the type of a folder member)
     */
    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getParentType()
    {
        return parentType;
    }

    public void setParentType(String parentType)
    {
        this.parentType = parentType;
    }

    public boolean getIsDirectory()
    {
        return isDirectory;
    }

    public void setIsDirectory(boolean isDirectory)
    {
        this.isDirectory = isDirectory;
    }

    public boolean getHasChildren()
    {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren)
    {
        this.hasChildren = hasChildren;
    }

    public Calendar getModificationTime()
    {
        return modificationTime;
    }

    public void setModificationTime(Calendar modificationTime)
    {
        this.modificationTime = modificationTime;
    }

    public int getPermissions()
    {
        return permissions;
    }

    public void setPermissions(int permissions)
    {
        this.permissions = permissions;
    }

    @Override
    public String getServerId()
    {
        return serverId;
    }

    @Override
    public void setServerId(String serverId)
    {
        this.serverId = serverId;
    }

    @Override
    @XmlTransient
    @JsonIgnore
    public IResourcePath getResourcePath()
    {
        return resourcePath;
    }

    @Override
    public void setResourcePath(IResourcePath resourcePath)
    {
        this.resourcePath = resourcePath;
    }
}

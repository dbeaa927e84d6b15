/*
 * Adds the file's bytes to a ContentFileInfo. The copying constructor takes every descriptive
 * property of an existing info through its getters, while the bytes are set separately and can
 * also be read as a stream.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * A {@link ContentFileInfo} with the file's contents.
 */
@XmlRootElement(name = "contentfile")
public class ContentFile extends ContentFileInfo
{
    private static final long serialVersionUID = 1L;

    private byte[] fileContents;

    public ContentFile()
    {
    }

    /**
     * @param info the file whose information is copied; its contents are set apart
     */
    public ContentFile(ContentFileInfo info)
    {
        // Reads through the getters, so the file name and directory that ContentFileInfo derives
        // from fullName when they are unset are stored here as plain values; a null info throws
        // NullPointerException.
        setName(info.getName());
        setFileName(info.getFileName());
        setFullName(info.getFullName());
        setDirectory(info.getDirectory());
        setExtension(info.getExtension());
        setPath(info.getPath());
        setDescription(info.getDescription());
        setType(info.getType());
        setParentType(info.getParentType());
        setIsDirectory(info.getIsDirectory());
        setHasChildren(info.getHasChildren());
        setModificationTime(info.getModificationTime());
        setPermissions(info.getPermissions());
        setServerId(info.getServerId());
        setResourcePath(info.getResourcePath());
    }

    public byte[] getFileContents()
    {
        return fileContents;
    }

    public void setFileContents(byte[] fileContents)
    {
        this.fileContents = fileContents;
    }

    /**
     * @return the contents as a stream
     */
    @JsonIgnore
    public InputStream getInputStream()
    {
        // A null content gives an empty stream instead of failing, and each call returns a new
        // stream that starts at the first byte.
        return new ByteArrayInputStream(fileContents == null ? new byte[0] : fileContents);
    }
}

/*
 * Carries a request to create a directory, as the JAXB root element MakeDirectory whose two
 * required children are written in the order ParentDirectory, then DirectoryName.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access lets JAXB read and write the fields directly, so the getters and setters play no
 * part in marshalling. FileServiceImpl.makeDirectory passes both fields, as they are, to the
 * server's MakeDirectory.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"parentDirectory", "directoryName"})
@XmlRootElement(name = "MakeDirectory")
public class MakeDirectory implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "ParentDirectory", required = true)
    protected String parentDirectory;

    @XmlElement(name = "DirectoryName", required = true)
    protected String directoryName;

    public String getParentDirectory() {
        return parentDirectory;
    }

    public void setParentDirectory(String value) {
        this.parentDirectory = value;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public void setDirectoryName(String value) {
        this.directoryName = value;
    }
}

/*
 * Adds a FileType string to the HTMLODSWorkspaceEvent fields. JAXB writes the inherited elements,
 * FileName included, before FileType.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HTMLFileODSWorkspaceEvent", propOrder = {"fileType"})
public class HTMLFileODSWorkspaceEvent extends HTMLODSWorkspaceEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Plain text with no check on its contents; a null value omits the FileType element from
    // output.
    @XmlElement(name = "FileType", required = true)
    protected String fileType;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String value) {
        this.fileType = value;
    }
}

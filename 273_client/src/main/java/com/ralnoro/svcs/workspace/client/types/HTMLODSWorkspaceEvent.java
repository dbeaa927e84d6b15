/*
 * Adds a FileName string to ODSWorkspaceEvent and serves as the shared base of the two HTML event
 * types.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * XmlSeeAlso registers both subclasses with a JAXB context built for this class, so instances of
 * either can be bound through a reference typed as this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HTMLODSWorkspaceEvent", propOrder = {"fileName"})
@XmlSeeAlso({HTMLFileODSWorkspaceEvent.class, HTMLAnchorODSWorkspaceEvent.class})
public class HTMLODSWorkspaceEvent extends ODSWorkspaceEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "FileName", required = true)
    protected String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }
}

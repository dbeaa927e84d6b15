/*
 * Holds an ODSWorkspaceEvent subtype that adds only a DirectoryID, written after the inherited
 * elements when marshalled.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectoryCloseODSWorkspaceEvent", propOrder = {"directoryID"})
public class DirectoryCloseODSWorkspaceEvent extends ODSWorkspaceEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Primitive int: always written, and left at 0 if the incoming XML lacks the element, so 0
    // also means "not sent".
    @XmlElement(name = "DirectoryID")
    protected int directoryID;

    public int getDirectoryID() {
        return directoryID;
    }

    public void setDirectoryID(int value) {
        this.directoryID = value;
    }
}

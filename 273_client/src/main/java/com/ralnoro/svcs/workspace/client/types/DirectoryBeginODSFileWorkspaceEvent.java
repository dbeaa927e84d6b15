/*
 * Holds an ODSFileWorkspaceEvent subtype that adds a DirectoryID and a Label; JAXB writes the
 * inherited elements first and then these two in propOrder order.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectoryBeginODSFileWorkspaceEvent", propOrder = {"directoryID", "label"})
public class DirectoryBeginODSFileWorkspaceEvent extends ODSFileWorkspaceEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Primitive int, so it is always marshalled and reads as 0 when the element is absent; a
    // missing ID cannot be told apart from an explicit 0.
    @XmlElement(name = "DirectoryID")
    protected int directoryID;

    @XmlElement(name = "Label", required = true)
    protected String label;

    public int getDirectoryID() {
        return directoryID;
    }

    public void setDirectoryID(int value) {
        this.directoryID = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        this.label = value;
    }
}

/*
 * Adds a required Type element to the fields a WorkspaceEvent already carries. The XmlSeeAlso list
 * brings its five subclasses into any JAXB context built from this class, so an element declared
 * with this type can be read as whichever of them its xsi:type names.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ODSFileWorkspaceEvent", propOrder = {"type"})
@XmlSeeAlso({DirectoryBeginODSFileWorkspaceEvent.class, DirectoryEndODSFileWorkspaceEvent.class, FileODSFileWorkspaceEvent.class, OutputElementODSFileWorkspaceEvent.class, AnchorElementODSFileWorkspaceEvent.class})
public class ODSFileWorkspaceEvent extends WorkspaceEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Type", required = true)
    protected ODSFileEventEnum type;

    public ODSFileEventEnum getType() {
        return type;
    }

    public void setType(ODSFileEventEnum value) {
        this.type = value;
    }
}

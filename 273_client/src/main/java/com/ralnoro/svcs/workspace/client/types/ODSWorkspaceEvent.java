/*
 * Adds a required Destination string to the fields of WorkspaceEvent and serves as the base of the
 * eight event classes named in XmlSeeAlso. That list lets JAXB marshal and unmarshal any of them
 * wherever this type is declared, choosing the class from the element's xsi:type. A subclass left
 * off the list is unknown to a context built only from this class.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ODSWorkspaceEvent", propOrder = {"destination"})
@XmlSeeAlso({DirectoryODSWorkspaceEvent.class, DirectoryCloseODSWorkspaceEvent.class, HierarchyODSWorkspaceEvent.class, HierarchyCloseODSWorkspaceEvent.class, HTMLODSWorkspaceEvent.class, HTMLFileODSWorkspaceEvent.class, HTMLAnchorODSWorkspaceEvent.class, OutputODSWorkspaceEvent.class})
public class ODSWorkspaceEvent extends WorkspaceEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Destination", required = true)
    protected String destination;

    public String getDestination() {
        return destination;
    }

    public void setDestination(String value) {
        this.destination = value;
    }
}

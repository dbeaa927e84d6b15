/*
 * Extends ODSWorkspaceEvent with a single integer HierarchyID.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HierarchyCloseODSWorkspaceEvent", propOrder = {"hierarchyID"})
public class HierarchyCloseODSWorkspaceEvent extends ODSWorkspaceEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    // As a primitive int, this is 0 when never set or when the element is absent, and it is always
    // marshalled, so 0 cannot be told apart from a missing ID.
    @XmlElement(name = "HierarchyID")
    protected int hierarchyID;

    public int getHierarchyID() {
        return hierarchyID;
    }

    public void setHierarchyID(int value) {
        this.hierarchyID = value;
    }
}

/*
 * Extends ODSWorkspaceEvent with an integer HierarchyID and a Label string, written in that order
 * after the inherited elements.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HierarchyODSWorkspaceEvent", propOrder = {"hierarchyID", "label"})
public class HierarchyODSWorkspaceEvent extends ODSWorkspaceEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Primitive int: defaults to 0, is always written, and reads as 0 when the element is missing.
    @XmlElement(name = "HierarchyID")
    protected int hierarchyID;

    // Required in the schema; a null label is omitted rather than written as empty.
    @XmlElement(name = "Label", required = true)
    protected String label;

    public int getHierarchyID() {
        return hierarchyID;
    }

    public void setHierarchyID(int value) {
        this.hierarchyID = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        this.label = value;
    }
}

/*
 * Wraps libref event kinds as a JAXB list type whose entries are written as repeated Items
 * elements.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a list of LibrefWorkspaceEventEnum values
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LibrefWorkspaceEventEnumList", propOrder = {"items"})
public class LibrefWorkspaceEventEnumList implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Items in this list
     */
    @XmlElement(name = "Items")
    protected List<LibrefWorkspaceEventEnum> items;

    // Lazily creates an empty ArrayList when none is set, so the result is never null. The list
    // returned is the stored one, so adding to it changes this object.
    public List<LibrefWorkspaceEventEnum> getItems() {
        if (items == null) {
            items = new ArrayList<LibrefWorkspaceEventEnum>();
        }
        return this.items;
    }

    public void setItems(List<LibrefWorkspaceEventEnum> items) {
        this.items = items;
    }

}

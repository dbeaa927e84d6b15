/*
 * List of data service event kinds, each written as an Items element.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataServiceEventEnumList", propOrder = {"items"})
public class DataServiceEventEnumList implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Items")
    protected List<DataServiceEventEnum> items;

    // Returns an empty list on first read if none is held. The list is the live field, so adding
    // to it changes what is marshalled, and setItems(null) resets to the lazy case.
    public List<DataServiceEventEnum> getItems() {
        if (items == null) {
            items = new ArrayList<DataServiceEventEnum>();
        }
        return this.items;
    }

    public void setItems(List<DataServiceEventEnum> value) {
        this.items = value;
    }
}

/*
 * JAXB-bound list of longs; each value is written as an Item element.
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
@XmlType(name = "ArrayOfLongsType", propOrder = {"item"})
public class ArrayOfLongsType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Item")
    protected List<Long> item;

    // Makes an empty list on first read if none is held. The list returned is the field itself, so
    // adding to it changes what is marshalled.
    public List<Long> getItem() {
        if (item == null) {
            item = new ArrayList<Long>();
        }
        return this.item;
    }

    public void setItem(List<Long> value) {
        this.item = value;
    }
}

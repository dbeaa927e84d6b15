/*
 * JAXB-bound list of integers; each value is written as an Item element.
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
@XmlType(name = "ArrayOfIntsType", propOrder = {"item"})
public class ArrayOfIntsType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Item")
    protected List<Integer> item;

    // Creates an empty list on the first call when none was set, so callers can add to the
    // returned live list without a null check. setItem(null) brings back this lazy case.
    public List<Integer> getItem() {
        if (item == null) {
            item = new ArrayList<Integer>();
        }
        return this.item;
    }

    public void setItem(List<Integer> value) {
        this.item = value;
    }
}

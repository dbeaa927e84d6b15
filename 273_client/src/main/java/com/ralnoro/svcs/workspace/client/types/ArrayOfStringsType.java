/*
 * JAXB-bound list of strings; each value is written as an Item element.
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
@XmlType(name = "ArrayOfStringsType", propOrder = {"item"})
public class ArrayOfStringsType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Item")
    protected List<String> item;

    // Lazily creates an empty list, so an unset field reads as empty and never as null. Additions
    // go straight into the field.
    public List<String> getItem() {
        if (item == null) {
            item = new ArrayList<String>();
        }
        return this.item;
    }

    public void setItem(List<String> value) {
        this.item = value;
    }
}

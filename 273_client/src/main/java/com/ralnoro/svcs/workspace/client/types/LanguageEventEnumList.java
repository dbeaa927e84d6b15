/*
 * Wraps a list of language event kinds as a JAXB type whose entries are written as repeated Items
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
 * This is a list of LanguageEventEnum values
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LanguageEventEnumList", propOrder = {"items"})
public class LanguageEventEnumList implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Items in this list
     */
    @XmlElement(name = "Items")
    protected List<LanguageEventEnum> items;

    // Creates an empty ArrayList on first call when none is set, so callers never get null. The
    // stored list itself is returned, so adding to it changes this object. setItems(null) returns
    // it to this lazy state.
    public List<LanguageEventEnum> getItems() {
        if (items == null) {
            items = new ArrayList<LanguageEventEnum>();
        }
        return this.items;
    }

    public void setItems(List<LanguageEventEnum> items) {
        this.items = items;
    }

}

/*
 * Wraps a list of strings, each written as a String element, and JAXB binds it through the field.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringListType", propOrder = {"strings"})
public class StringListType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "String")
    protected List<String> strings;

    // Created on first call when null and returned as the same list, so adding to the result
    // changes this object; setStrings swaps in a different list.
    public List<String> getStrings() {
        if (strings == null) {
            strings = new ArrayList<String>();
        }
        return this.strings;
    }

    public void setStrings(List<String> value) {
        this.strings = value;
    }
}

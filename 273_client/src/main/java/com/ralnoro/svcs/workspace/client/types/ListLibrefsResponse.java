/*
 * Holds the libref names of the ListLibrefsResponse root element as a list of strings, one
 * LibrefName element per name.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"librefName"})
@XmlRootElement(name = "ListLibrefsResponse")
public class ListLibrefsResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "LibrefName")
    protected List<String> librefName;

    // Never returns null: a missing list, including one cleared through the setter with null, is
    // replaced by a new empty list that this object then keeps.
    public List<String> getLibrefName() {
        if (librefName == null) {
            librefName = new ArrayList<String>();
        }
        return this.librefName;
    }

    public void setLibrefName(List<String> value) {
        this.librefName = value;
    }
}

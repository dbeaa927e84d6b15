/*
 * Holds the named XML type DeassignLibrefType with one LibrefName element; with no root element
 * annotation it is marshalled only as the content of an enclosing element.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeassignLibrefType", propOrder = {"librefName"})
public class DeassignLibrefType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required in the schema, yet the setter stores whatever it is given, null included, without
    // checking.
    @XmlElement(name = "LibrefName", required = true)
    protected String librefName;

    public String getLibrefName() {
        return librefName;
    }

    public void setLibrefName(String value) {
        this.librefName = value;
    }
}

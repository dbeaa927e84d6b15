/*
 * Holds a name split into a parent part and a short part as the FullName XML root element, with
 * ParentName written before ShortName as propOrder requires.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"parentName", "shortName"})
@XmlRootElement(name = "FullName")
public class FullName implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required only in the schema sense: if the element is missing and no schema validation runs,
    // this field stays null.
    @XmlElement(name = "ParentName", required = true)
    protected String parentName;

    @XmlElement(name = "ShortName", required = true)
    protected String shortName;

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String value) {
        this.parentName = value;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        this.shortName = value;
    }
}

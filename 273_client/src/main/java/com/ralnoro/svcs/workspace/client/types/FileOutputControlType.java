/*
 * Holds the named XML type FileOutputControlType, a set of seven boolean flags that
 * FilesInPathType carries as its OutputOptions. Each flag is a primitive field with a plain getter
 * and setter, and no flag depends on another.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileOutputControlType", propOrder = {"names", "typeNames", "typeCategories", "sizes", "modTimes", "engines", "extensions"})
public class FileOutputControlType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Defaults to false, as do all the flags here; a new instance therefore sends seven false
    // values, and a missing element in the input also reads as false.
    @XmlElement(name = "Names")
    protected boolean names;

    @XmlElement(name = "TypeNames")
    protected boolean typeNames;

    @XmlElement(name = "TypeCategories")
    protected boolean typeCategories;

    @XmlElement(name = "Sizes")
    protected boolean sizes;

    @XmlElement(name = "ModTimes")
    protected boolean modTimes;

    @XmlElement(name = "Engines")
    protected boolean engines;

    @XmlElement(name = "Extensions")
    protected boolean extensions;

    public boolean isNames() {
        return names;
    }

    public void setNames(boolean value) {
        this.names = value;
    }

    public boolean isTypeNames() {
        return typeNames;
    }

    public void setTypeNames(boolean value) {
        this.typeNames = value;
    }

    public boolean isTypeCategories() {
        return typeCategories;
    }

    public void setTypeCategories(boolean value) {
        this.typeCategories = value;
    }

    public boolean isSizes() {
        return sizes;
    }

    public void setSizes(boolean value) {
        this.sizes = value;
    }

    public boolean isModTimes() {
        return modTimes;
    }

    public void setModTimes(boolean value) {
        this.modTimes = value;
    }

    public boolean isEngines() {
        return engines;
    }

    public void setEngines(boolean value) {
        this.engines = value;
    }

    public boolean isExtensions() {
        return extensions;
    }

    public void setExtensions(boolean value) {
        this.extensions = value;
    }
}

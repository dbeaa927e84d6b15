/*
 * Groups six required elements whose names match, one for one, the six Include flags of
 * LevelInfoType. The elements mix shapes: string arrays, an int table, an int array and two string
 * tables. Each getter returns the stored object, not a copy.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LevelInfoResponseType", propOrder = {"engineName", "engineAttrs", "libraryAttrs", "physicalName", "infoPropertyNames", "infoPropertyValues"})
public class LevelInfoResponseType implements Serializable {

    private static final long serialVersionUID = 1L;

    // This is a one-dimensional string array, while engineAttrs is a table of ints. The shapes are
    // fixed here, but nothing in this class checks that entries line up across fields.
    @XmlElement(name = "EngineName", required = true)
    protected ArrayOfStringsType engineName;

    @XmlElement(name = "EngineAttrs", required = true)
    protected TableOfIntsType engineAttrs;

    // This is a flat int array, unlike the int table used for engine attributes.
    @XmlElement(name = "LibraryAttrs", required = true)
    protected ArrayOfIntsType libraryAttrs;

    @XmlElement(name = "PhysicalName", required = true)
    protected ArrayOfStringsType physicalName;

    // Names and values are kept in two separate string tables. Reading them as pairs depends on
    // matching positions in both tables, which this class does not check.
    @XmlElement(name = "InfoPropertyNames", required = true)
    protected TableOfStringsType infoPropertyNames;

    @XmlElement(name = "InfoPropertyValues", required = true)
    protected TableOfStringsType infoPropertyValues;

    public ArrayOfStringsType getEngineName() {
        return engineName;
    }

    public void setEngineName(ArrayOfStringsType value) {
        this.engineName = value;
    }

    public TableOfIntsType getEngineAttrs() {
        return engineAttrs;
    }

    public void setEngineAttrs(TableOfIntsType value) {
        this.engineAttrs = value;
    }

    public ArrayOfIntsType getLibraryAttrs() {
        return libraryAttrs;
    }

    public void setLibraryAttrs(ArrayOfIntsType value) {
        this.libraryAttrs = value;
    }

    public ArrayOfStringsType getPhysicalName() {
        return physicalName;
    }

    public void setPhysicalName(ArrayOfStringsType value) {
        this.physicalName = value;
    }

    public TableOfStringsType getInfoPropertyNames() {
        return infoPropertyNames;
    }

    public void setInfoPropertyNames(TableOfStringsType value) {
        this.infoPropertyNames = value;
    }

    public TableOfStringsType getInfoPropertyValues() {
        return infoPropertyValues;
    }

    // Like every setter here, it stores the given reference, so later changes to the table show up
    // in this object.
    public void setInfoPropertyValues(TableOfStringsType value) {
        this.infoPropertyValues = value;
    }

}

/*
 * Carries four independent boolean flags, Names, TypeNames, Sizes and ModTimes, as a named schema
 * type without a root element. The class only stores them.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListMembersOutputControlType", propOrder = {"names", "typeNames", "sizes", "modTimes"})
public class ListMembersOutputControlType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // All four flags are primitives. A new instance has every flag false, each flag is always
    // marshalled, and an absent element reads as false, so a false flag cannot be told from an
    // omitted one.
    @XmlElement(name = "Names")
    protected boolean names;

    @XmlElement(name = "TypeNames")
    protected boolean typeNames;

    @XmlElement(name = "Sizes")
    protected boolean sizes;

    @XmlElement(name = "ModTimes")
    protected boolean modTimes;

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
}

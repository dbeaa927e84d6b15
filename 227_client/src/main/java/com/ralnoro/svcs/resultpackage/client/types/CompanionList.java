/*
 * Holds the list of companion entries that JAXB fills from each Companion element, reading and
 * writing the field directly rather than through the accessors.
 */
package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The companion files of an HTML set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompanionList", propOrder = {"companion"})
public class CompanionList implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Companion")
    protected List<CompanionType> companion;

    // Creates an empty list on first call when none was set or unmarshalled, so this never returns
    // null, and callers add companions to the returned list itself.
    public List<CompanionType> getCompanion() {
        if (companion == null) {
            companion = new ArrayList<CompanionType>();
        }
        return this.companion;
    }

    public void setCompanion(List<CompanionType> value) {
        this.companion = value;
    }
}

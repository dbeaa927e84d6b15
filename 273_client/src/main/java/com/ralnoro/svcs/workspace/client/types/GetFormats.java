/*
 * Request element GetFormats, holding one optional FormatFilterType filter.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"filter"})
@XmlRootElement(name = "GetFormats")
public class GetFormats implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Not required: when null, JAXB omits the Filter element entirely, and an absent element
    // unmarshals back to null. Nothing here supplies a default.
    @XmlElement(name = "Filter")
    protected FormatFilterType filter;

    public FormatFilterType getFilter() {
        return filter;
    }

    public void setFilter(FormatFilterType value) {
        this.filter = value;
    }
}

/*
 * Carries the ArrayOfFormatInfoType result under the GetFormatsResponse root element as its only
 * child element, Formats.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"formats"})
@XmlRootElement(name = "GetFormatsResponse")
public class GetFormatsResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required in the schema, yet the field is a plain reference, so callers reading an
    // unvalidated response must handle null.
    @XmlElement(name = "Formats", required = true)
    protected ArrayOfFormatInfoType formats;

    public ArrayOfFormatInfoType getFormats() {
        return formats;
    }

    public void setFormats(ArrayOfFormatInfoType value) {
        this.formats = value;
    }
}

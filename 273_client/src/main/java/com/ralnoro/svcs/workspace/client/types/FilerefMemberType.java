/*
 * Holds the named XML type FilerefMemberType: a required name plus an optional type name, size and
 * modification time. The time is held as a Calendar and converted to and from its string dateTime
 * form by Adapter1.
 */
package com.ralnoro.svcs.workspace.client.types;

import com.ralnoro.svcs.workspace.client.xmlschema.Adapter1;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilerefMemberType", propOrder = {"name", "typeName", "size", "modTime"})
public class FilerefMemberType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Name", required = true)
    protected String name;

    // Optional: omitted from the XML while null.
    @XmlElement(name = "TypeName")
    protected String typeName;

    // Primitive long, so it is always written and defaults to 0, which is also what an absent Size
    // unmarshals to.
    @XmlElement(name = "Size")
    protected long size;

    // String on the XML side and Calendar in Java, with Adapter1 in between; a null Calendar
    // leaves ModTime out.
    @XmlElement(name = "ModTime", type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar modTime;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String value) {
        this.typeName = value;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        this.size = value;
    }

    public Calendar getModTime() {
        return modTime;
    }

    // Keeps a reference to the caller's Calendar rather than a copy, so mutating it afterwards
    // changes this value too.
    public void setModTime(Calendar value) {
        this.modTime = value;
    }
}

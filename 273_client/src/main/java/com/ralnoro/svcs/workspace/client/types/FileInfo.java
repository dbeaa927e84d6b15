/*
 * Holds the body of the FileInfo root element: a required physical name, an optional extension and
 * modified time, and two nested anonymous types, Status for existence and size and Properties for
 * name and value lists. Fields are bound directly and marshalled in propOrder sequence. The
 * modified time passes through Adapter1 to and from its string form in XML. Properties creates its
 * lists lazily, so its getters never return null.
 */
package com.ralnoro.svcs.workspace.client.types;

import com.ralnoro.svcs.workspace.client.xmlschema.Adapter1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"physicalName", "extension", "modifiedTime", "status", "properties"})
@XmlRootElement(name = "FileInfo")
public class FileInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "PhysicalName", required = true)
    protected String physicalName;

    // Optional: left out of the XML while null.
    @XmlElement(name = "Extension")
    protected String extension;

    // The XML side is a string, typed as dateTime in the schema, and Adapter1 converts between it
    // and the Calendar held here; a null Calendar omits the element.
    @XmlElement(name = "ModifiedTime", type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar modifiedTime;

    // Null omits the whole Status element; once present, its boolean and long are always written
    // because they are primitives.
    @XmlElement(name = "Status")
    protected FileInfo.Status status;

    @XmlElement(name = "Properties")
    protected FileInfo.Properties properties;

    public String getPhysicalName() {
        return physicalName;
    }

    public void setPhysicalName(String value) {
        this.physicalName = value;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String value) {
        this.extension = value;
    }

    public Calendar getModifiedTime() {
        return modifiedTime;
    }

    // Stores the caller's Calendar instance itself, so later changes to that Calendar show up in
    // this object and in what it marshals.
    public void setModifiedTime(Calendar value) {
        this.modifiedTime = value;
    }

    public FileInfo.Status getStatus() {
        return status;
    }

    public void setStatus(FileInfo.Status value) {
        this.status = value;
    }

    public FileInfo.Properties getProperties() {
        return properties;
    }

    public void setProperties(FileInfo.Properties value) {
        this.properties = value;
    }

    // Anonymous nested type that exists only as the content of FileInfo's Status element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"exists", "size"})
    public static class Status implements Serializable
    {
        private static final long serialVersionUID = 1L;

        // Defaults to false, and to false again when the element is absent, so "not sent" reads
        // the same as "does not exist".
        @XmlElement(name = "Exists")
        protected boolean exists;

        // Primitive long defaulting to 0; an absent Size and an empty file both read as 0.
        @XmlElement(name = "Size")
        protected long size;

        public boolean isExists() {
            return exists;
        }

        public void setExists(boolean value) {
            this.exists = value;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long value) {
            this.size = value;
        }
    }

    // Anonymous nested type holding two independent string lists; with propOrder {"name", "value"}
    // every Name element is written before any Value element, and nothing here keeps the two lists
    // the same length.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"name", "value"})
    public static class Properties implements Serializable
    {
        private static final long serialVersionUID = 1L;

        @XmlElement(name = "Name")
        protected List<String> name;

        @XmlElement(name = "Value")
        protected List<String> value;

        // Creates an empty list on first call if none is set and returns the live list, so callers
        // add names by mutating it; for example, after setName(null) the next call returns a new
        // empty list, not null.
        public List<String> getName() {
            if (name == null) {
                name = new ArrayList<String>();
            }
            return this.name;
        }

        // Replaces the list reference outright; passing null is allowed and is undone by the next
        // getName, which swaps in an empty list.
        public void setName(List<String> value) {
            this.name = value;
        }

        // Lazily creates and returns the live list, like getName, so getValue().add("x") changes
        // this object directly.
        public List<String> getValue() {
            if (value == null) {
                value = new ArrayList<String>();
            }
            return this.value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }
}

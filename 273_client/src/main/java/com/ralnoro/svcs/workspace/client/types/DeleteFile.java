/*
 * Holds the body of the DeleteFile root element, which is the single Path to delete; the anonymous
 * XML type ties its shape to that root element alone.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"path"})
@XmlRootElement(name = "DeleteFile")
public class DeleteFile implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required in the schema only; setPath stores any string or null as given, and a null path is
    // omitted on marshal.
    @XmlElement(name = "Path", required = true)
    protected String path;

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }
}

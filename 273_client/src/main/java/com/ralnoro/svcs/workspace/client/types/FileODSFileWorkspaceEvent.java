/*
 * Holds an ODSFileWorkspaceEvent subtype that adds a required Destination and FileName, marshalled
 * after the inherited elements in that order.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileODSFileWorkspaceEvent", propOrder = {"destination", "fileName"})
public class FileODSFileWorkspaceEvent extends ODSFileWorkspaceEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required by the schema only; the setters do not check for null or empty strings, and a null
    // value is omitted on marshal.
    @XmlElement(name = "Destination", required = true)
    protected String destination;

    @XmlElement(name = "FileName", required = true)
    protected String fileName;

    public String getDestination() {
        return destination;
    }

    public void setDestination(String value) {
        this.destination = value;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }
}

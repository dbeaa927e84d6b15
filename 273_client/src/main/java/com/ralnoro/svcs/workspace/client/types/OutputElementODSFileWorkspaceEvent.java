/*
 * Describes one output element as an ODS file event. It adds DirectoryID, Label, Name and
 * OutputType after the Type element inherited from ODSFileWorkspaceEvent, and propOrder fixes that
 * order in the XML.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutputElementODSFileWorkspaceEvent", propOrder = {"directoryID", "label", "name", "outputType"})
public class OutputElementODSFileWorkspaceEvent extends ODSFileWorkspaceEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Being a primitive int, DirectoryID can't be null. When the element is absent it reads as 0,
    // and it is written out even when it was never set, with the value 0.
    @XmlElement(name = "DirectoryID")
    protected int directoryID;

    @XmlElement(name = "Label", required = true)
    protected String label;

    @XmlElement(name = "Name", required = true)
    protected String name;

    @XmlElement(name = "OutputType", required = true)
    protected String outputType;

    public int getDirectoryID() {
        return directoryID;
    }

    public void setDirectoryID(int value) {
        this.directoryID = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getOutputType() {
        return outputType;
    }

    public void setOutputType(String value) {
        this.outputType = value;
    }
}

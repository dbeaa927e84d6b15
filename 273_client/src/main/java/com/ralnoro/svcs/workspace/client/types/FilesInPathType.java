/*
 * Holds the named XML type FilesInPathType: a required Path and optional OutputOptions, a
 * FileOutputControlType whose boolean flags are carried with the path.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilesInPathType", propOrder = {"path", "outputOptions"})
public class FilesInPathType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required in the schema; setPath does not check for null.
    @XmlElement(name = "Path", required = true)
    protected String path;

    // Optional: while null the OutputOptions element is omitted entirely, rather than sent as
    // seven false flags.
    @XmlElement(name = "OutputOptions")
    protected FileOutputControlType outputOptions;

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public FileOutputControlType getOutputOptions() {
        return outputOptions;
    }

    // Stores the given FileOutputControlType by reference, so flags changed on it later are the
    // ones marshalled.
    public void setOutputOptions(FileOutputControlType value) {
        this.outputOptions = value;
    }
}

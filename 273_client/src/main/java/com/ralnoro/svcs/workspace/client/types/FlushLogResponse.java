/*
 * Holds the body of the FlushLogResponse root element, whose one required LogBuffer is carried as
 * a single string.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"logBuffer"})
@XmlRootElement(name = "FlushLogResponse")
public class FlushLogResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required in the schema only; a null buffer set here is dropped from the marshalled XML
    // rather than rejected.
    @XmlElement(name = "LogBuffer", required = true)
    protected String logBuffer;

    public String getLogBuffer() {
        return logBuffer;
    }

    public void setLogBuffer(String value) {
        this.logBuffer = value;
    }
}

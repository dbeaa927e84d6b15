/*
 * Describes host hardware as three strings, HostName, ProcessorType and ProcessorCount, written in
 * that order. It is a named schema type with no root element, used nested, as in
 * GetHostInfoResponse.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HardwareInfoType", propOrder = {"hostName", "processorType", "processorCount"})
public class HardwareInfoType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "HostName", required = true)
    protected String hostName;

    @XmlElement(name = "ProcessorType", required = true)
    protected String processorType;

    // Kept as a String, not a number, so any text the XML holds is accepted unparsed. Callers that
    // need a count must convert it and handle text that is not an integer.
    @XmlElement(name = "ProcessorCount", required = true)
    protected String processorCount;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String value) {
        this.hostName = value;
    }

    public String getProcessorType() {
        return processorType;
    }

    public void setProcessorType(String value) {
        this.processorType = value;
    }

    public String getProcessorCount() {
        return processorCount;
    }

    public void setProcessorCount(String value) {
        this.processorCount = value;
    }
}

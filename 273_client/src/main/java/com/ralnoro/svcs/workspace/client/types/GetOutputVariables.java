/*
 * Request element GetOutputVariables: an optional list of variable names plus a flag, written in
 * that order.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"outputVariableNames", "includeSASStandardVariables"})
@XmlRootElement(name = "GetOutputVariables")
public class GetOutputVariables implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Optional: when null, the OutputVariableNames element is left out of the XML.
    @XmlElement(name = "OutputVariableNames")
    protected ArrayOfStringsType outputVariableNames;

    // As a primitive boolean, it defaults to false and is always marshalled, and it reads back as
    // false when the element is absent.
    @XmlElement(name = "IncludeSASStandardVariables")
    protected boolean includeSASStandardVariables;

    public ArrayOfStringsType getOutputVariableNames() {
        return outputVariableNames;
    }

    public void setOutputVariableNames(ArrayOfStringsType value) {
        this.outputVariableNames = value;
    }

    public boolean isIncludeSASStandardVariables() {
        return includeSASStandardVariables;
    }

    public void setIncludeSASStandardVariables(boolean value) {
        this.includeSASStandardVariables = value;
    }
}

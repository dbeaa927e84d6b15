/*
 * Holds one Variable string as the GetHostEnvVariable root element.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"variable"})
@XmlRootElement(name = "GetHostEnvVariable")
public class GetHostEnvVariable implements Serializable
{
    private static final long serialVersionUID = 1L;

    // The name is sent as given: nothing here trims it, checks it or rejects null, and a null
    // field simply leaves the Variable element out of the marshalled XML.
    @XmlElement(name = "Variable", required = true)
    protected String variable;

    public String getVariable() {
        return variable;
    }

    public void setVariable(String value) {
        this.variable = value;
    }
}

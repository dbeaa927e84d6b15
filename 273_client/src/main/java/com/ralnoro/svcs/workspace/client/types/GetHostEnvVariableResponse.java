/*
 * Holds one Value string as the GetHostEnvVariableResponse root element.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"value"})
@XmlRootElement(name = "GetHostEnvVariableResponse")
public class GetHostEnvVariableResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Value", required = true)
    protected String value;

    public String getValue() {
        return value;
    }

    // The parameter shadows the field, which is why the assignment needs the this qualifier.
    // Without it, the parameter would be assigned to itself and the field would stay unchanged.
    public void setValue(String value) {
        this.value = value;
    }
}

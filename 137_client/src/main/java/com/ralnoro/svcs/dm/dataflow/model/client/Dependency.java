/*
 * Holds one dependency as a plain string that JAXB maps to and from a dependency element, and that
 * can be serialized through Java object streams.
 */
package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dependencyType")
@XmlRootElement(name = "dependency")
public class Dependency implements Serializable
{

    private final static long serialVersionUID = 1L;

    /**
     * The string becomes the element's text content, so a dependency element here carries no
     * attributes or child elements.
     */
    @XmlValue
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}

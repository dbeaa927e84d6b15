/*
 * JAXB type AssignmentContextType, holding one name bound to the Name element.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssignmentContextType", propOrder = {"name"})
public class AssignmentContextType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // required = true marks Name as mandatory in the schema. The setter still accepts null and
    // does not check it.
    @XmlElement(name = "Name", required = true)
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}

package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "assignedName" })
@XmlRootElement(name = "AssignMemberResponse")
public class AssignMemberResponse implements Serializable {

    // Fixed version id, kept so older serialized instances still deserialize.
    private final static long serialVersionUID = 1L;
    // Root element of the reply. JAXB leaves this null if AssignedName is missing, because
    // required is not checked when unmarshalling.
    @XmlElement(name = "AssignedName", required = true)
    protected String assignedName;

    /**
     * Gets the value of the assignedName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAssignedName() {
        return assignedName;
    }

    /**
     * Sets the value of the assignedName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAssignedName(String value) {
        this.assignedName = value;
    }

}

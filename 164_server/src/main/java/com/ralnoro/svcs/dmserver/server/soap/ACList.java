package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ACList complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ACList", propOrder = {
    "object",
    "ownerId",
    "acEs"
})
public class ACList {

    // Fields are bound directly and written in propOrder sequence: object, ownerId, then the ACEs
    // entries.
    @XmlElement(required = true)
    protected ObjectDefinition object;
    @XmlElement(required = true)
    protected String ownerId;
    // Each entry is written as a repeated ACEs element; the explicit name is needed because it
    // differs in case from the field name.
    @XmlElement(name = "ACEs")
    protected List<ACElement> acEs;

    /**
     * Gets the value of the object property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectDefinition }
     *     
     */
    public ObjectDefinition getObject() {
        return object;
    }

    /**
     * Sets the value of the object property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectDefinition }
     *     
     */
    public void setObject(ObjectDefinition value) {
        // Stored as given; null is accepted even though the element is marked required.
        this.object = value;
    }

    /**
     * Gets the value of the ownerId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOwnerId() {
        return ownerId;
    }

    /**
     * Sets the value of the ownerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOwnerId(String value) {
        this.ownerId = value;
    }

    /**
     * Gets the value of the acEs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the acEs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getACEs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ACElement }
     * 
     * 
     */
    public List<ACElement> getACEs() {
        // Created on first access, so the getter never returns null; with no setter, callers add
        // entries through the returned list.
        if (acEs == null) {
            acEs = new ArrayList<ACElement>();
        }
        return this.acEs;
    }

}

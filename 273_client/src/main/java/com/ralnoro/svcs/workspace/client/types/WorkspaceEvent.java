package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for WorkspaceEvent complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * </p>
 * 
 * <pre>
 * &lt;complexType name="WorkspaceEvent">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Date" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkspaceEvent", propOrder = { "date", "id", })
@XmlSeeAlso({ com.ralnoro.svcs.workspace.client.types.LibrefWorkspaceEvent.class, com.ralnoro.svcs.workspace.client.types.DataWorkspaceEvent.class, com.ralnoro.svcs.workspace.client.types.LanguageWorkspaceEvent.class,
        com.ralnoro.svcs.workspace.client.types.ODSFileWorkspaceEvent.class, com.ralnoro.svcs.workspace.client.types.ODSWorkspaceEvent.class, })
public class WorkspaceEvent implements Serializable {
    // XmlSeeAlso lists the five subclasses so that a context built for WorkspaceEvent can read and
    // write them too. A new subclass has to be added there.
    private static final long serialVersionUID = 1L;
    // Date is a plain string rather than xs:dateTime, so no parsing or format check happens.
    @XmlElement(name = "Date", required = true)
    protected String date;
    @XmlElement(name = "ID", required = true)
    protected String id;

    /**
     * Gets the value of the date property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDate() {
        return this.date;
    }

    /**
     * Sets the value of the date property.
     * 
     * @param value
     *            allowed object is {@link String }
     *            
     */
    public void setDate(String value) {
        this.date = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getID() {
        // The field id maps to element ID. Its accessors are getID and setID, not getId and setId.
        return this.id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *            allowed object is {@link String }
     *            
     */
    public void setID(String value) {
        this.id = value;
    }

}

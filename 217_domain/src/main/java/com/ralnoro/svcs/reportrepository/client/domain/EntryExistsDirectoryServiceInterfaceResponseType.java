package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for EntryExistsDirectoryServiceInterfaceResponseType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EntryExistsDirectoryServiceInterfaceResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="entryExists" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntryExistsDirectoryServiceInterfaceResponseType", propOrder = {"entryExists"})
public class EntryExistsDirectoryServiceInterfaceResponseType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds.
    private static final long serialVersionUID = 1L;

    // Primitive, so an absent element unmarshals as false and cannot be told apart from an
    // explicit false sent by the service.
    protected boolean entryExists;

    /**
     * Gets the value of the entryExists property.
     * 
     */
    public boolean isEntryExists()
    {
        return entryExists;
    }

    /**
     * Sets the value of the entryExists property.
     * 
     */
    public void setEntryExists(boolean value)
    {
        this.entryExists = value;
    }

}

package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for EntryExistsEntryServiceInterfaceResponseType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EntryExistsEntryServiceInterfaceResponseType">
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
@XmlType(name = "EntryExistsEntryServiceInterfaceResponseType", propOrder = {"entryExists"})
public class EntryExistsEntryServiceInterfaceResponseType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds.
    private static final long serialVersionUID = 1L;

    // Primitive, so a missing element reads as false, the same as an explicit false from the
    // service.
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

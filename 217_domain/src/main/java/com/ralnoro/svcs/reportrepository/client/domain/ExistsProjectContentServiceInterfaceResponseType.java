package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for ExistsProjectContentServiceInterfaceResponseType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ExistsProjectContentServiceInterfaceResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="projectExists" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExistsProjectContentServiceInterfaceResponseType", propOrder = {"projectExists"})
public class ExistsProjectContentServiceInterfaceResponseType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds.
    private static final long serialVersionUID = 1L;

    // Primitive, so a missing element reads as false, the same as a project reported as absent.
    protected boolean projectExists;

    /**
     * Gets the value of the projectExists property.
     * 
     */
    public boolean isProjectExists()
    {
        return projectExists;
    }

    /**
     * Sets the value of the projectExists property.
     * 
     */
    public void setProjectExists(boolean value)
    {
        this.projectExists = value;
    }

}

package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the CWM:Object elements of a CWM:Slot.object element.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{CWM}Object" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmObject" })
@XmlRootElement(name = "CWM:Slot.object")
public class CWMSlotObject {

    // The element name is matched exactly as written, including its CWM prefix, because no
    // namespace is set. Renaming it would stop existing documents from reading.
    @XmlElement(name = "CWM:Object")
    protected List<CWMObject> cwmObject;

    /**
     * Gets the value of the cwmObject property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmObject property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMObject().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link CWMObject }
     * 
     * 
     */
    public List<CWMObject> getCWMObject() {
        // The list is created on first access, so callers never get null and can add items
        // directly. An empty list writes no CWM:Object children.
        if (cwmObject == null) {
            cwmObject = new ArrayList<CWMObject>();
        }
        // The field itself is returned, so whatever callers add here is what gets marshalled.
        return this.cwmObject;
    }
}

package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the CWM:Instance elements of a CWM:Slot.value element.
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
 *         &lt;element ref="{CWM}Instance" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmInstance" })
@XmlRootElement(name = "CWM:Slot.value")
public class CWMSlotValue {

    // Matched by the literal name, prefix included, with no namespace set. Each CWM:Instance child
    // becomes one entry, in document order.
    @XmlElement(name = "CWM:Instance")
    protected List<CWMInstance> cwmInstance;

    /**
     * Gets the value of the cwmInstance property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmInstance property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMInstance().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link CWMInstance }
     * 
     * 
     */
    public List<CWMInstance> getCWMInstance() {
        // Created lazily, so this getter never returns null. A list left empty writes no
        // CWM:Instance children, the same as an element that had none.
        if (cwmInstance == null) {
            cwmInstance = new ArrayList<CWMInstance>();
        }
        // The live field is returned, so additions made by callers are what gets marshalled.
        return this.cwmInstance;
    }
}

package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CWM:Machine" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmMachine"
})
@XmlRootElement(name = "CWM:DeployedComponent.machine")
public class CWMDeployedComponentMachine {

    // This holds whole CWM:Machine elements nested inside this wrapper. The machine attribute of
    // CWMDeployedComponent names machines by ID only. An empty list is allowed by minOccurs="0".
    @XmlElement(name = "CWM:Machine")
    protected List<CWMMachine> cwmMachine;

    /**
     * Gets the value of the cwmMachine property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmMachine property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMMachine().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMMachine }
     * 
     * 
     */
    public List<CWMMachine> getCWMMachine() {
        // The list is created on first call so callers never get null. It is live, so adds go
        // straight into what is marshalled.
        if (cwmMachine == null) {
            cwmMachine = new ArrayList<CWMMachine>();
        }
        return this.cwmMachine;
    }

}

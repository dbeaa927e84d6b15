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
 *         &lt;element ref="{}CWM:Component" maxOccurs="unbounded" minOccurs="0"/>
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
    "cwmComponent"
})
@XmlRootElement(name = "CWM:DeployedComponent.component")
public class CWMDeployedComponentComponent {

    // This holds whole CWM:Component elements, each written in full inside this wrapper. The
    // component attribute of CWMDeployedComponent writes only IDs. Zero entries is allowed, as
    // minOccurs="0" shows, and leaves the wrapper element empty.
    @XmlElement(name = "CWM:Component")
    protected List<CWMComponent> cwmComponent;

    /**
     * Gets the value of the cwmComponent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmComponent property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMComponent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMComponent }
     * 
     * 
     */
    public List<CWMComponent> getCWMComponent() {
        // The list is created on first call so callers never get null. It is live, so adds go
        // straight into what is marshalled.
        if (cwmComponent == null) {
            cwmComponent = new ArrayList<CWMComponent>();
        }
        return this.cwmComponent;
    }

}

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
 *         &lt;element ref="{}CWM:DeployedComponent" maxOccurs="unbounded" minOccurs="0"/>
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
    "cwmDeployedComponent"
})
@XmlRootElement(name = "CWM:DeployedComponent.usingComponents")
public class CWMDeployedComponentUsingComponents {

    // This nests complete CWM:DeployedComponent elements, so the tree can go down any number of
    // levels. The usingComponents attribute of CWMDeployedComponent expresses the same relation by
    // ID only. An empty list is allowed by minOccurs="0".
    @XmlElement(name = "CWM:DeployedComponent")
    protected List<CWMDeployedComponent> cwmDeployedComponent;

    /**
     * Gets the value of the cwmDeployedComponent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmDeployedComponent property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDeployedComponent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDeployedComponent }
     * 
     * 
     */
    public List<CWMDeployedComponent> getCWMDeployedComponent() {
        // The list is created on first call so callers never get null. It is live, so adds go
        // straight into what is marshalled.
        if (cwmDeployedComponent == null) {
            cwmDeployedComponent = new ArrayList<CWMDeployedComponent>();
        }
        return this.cwmDeployedComponent;
    }

}

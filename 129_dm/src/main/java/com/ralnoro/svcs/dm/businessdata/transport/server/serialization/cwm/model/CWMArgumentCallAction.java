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
 *         &lt;element ref="{}CWM:CallAction"/>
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
    "cwmCallAction"
})
@XmlRootElement(name = "CWM:Argument.callAction")
public class CWMArgumentCallAction {

    // Each entry is written as a separate CWM:CallAction child, in list order.
    @XmlElement(name = "CWM:CallAction")
    protected List<CWMCallAction> cwmCallAction;

    /**
     * Gets the value of the cwmCallAction property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmCallAction property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMCallAction().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMCallAction }
     * 
     * 
     */
    public List<CWMCallAction> getCWMCallAction() {
        // Created on first access and kept, so this getter never returns null, even when it is
        // called only to read.
        if (cwmCallAction == null) {
            cwmCallAction = new ArrayList<CWMCallAction>();
        }
        return this.cwmCallAction;
    }

}

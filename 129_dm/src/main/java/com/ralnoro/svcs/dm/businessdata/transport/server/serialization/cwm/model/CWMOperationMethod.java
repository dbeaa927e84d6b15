package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Method associated with an Operation.
 * 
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
 *         &lt;element ref="{}CWM:Method" maxOccurs="unbounded" minOccurs="0"/>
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
    "cwmMethod"
})
@XmlRootElement(name = "CWM:Operation.method")
public class CWMOperationMethod {

    // Each CWM:Method child becomes one CWMMethod, in document order. The wrapper has no
    // attributes of its own, so an empty list still marshals as an empty CWM:Operation.method
    // element.
    @XmlElement(name = "CWM:Method")
    protected List<CWMMethod> cwmMethod;

    /**
     * Gets the value of the cwmMethod property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmMethod property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMMethod().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMMethod }
     * 
     * 
     */
    public List<CWMMethod> getCWMMethod() {
        // The list is created on first call so this getter never returns null. The field itself
        // may still be null when read directly.
        if (cwmMethod == null) {
            cwmMethod = new ArrayList<CWMMethod>();
        }
        return this.cwmMethod;
    }

}

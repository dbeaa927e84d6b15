package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CWMDM:MiningApplyOutput" maxOccurs="unbounded" minOccurs="0"/>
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
        "cwmdmMiningApplyOutput"
})
@XmlRootElement(name = "CWMDM:MiningApplyTask.applyOutput")
public class CWMDMMiningApplyTaskApplyOutput {

    // One wrapper element holding zero or more CWMDM:MiningApplyOutput children, per the schema
    // above, kept in document order. The field is null after unmarshalling when the wrapper had no
    // children, because JAXB fills it directly.
    @XmlElement(name = "CWMDM:MiningApplyOutput")
    protected List<CWMDMMiningApplyOutput> cwmdmMiningApplyOutput;

    /**
     * Gets the value of the cwmdmMiningApplyOutput property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the cwmdmMiningApplyOutput property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMDMMiningApplyOutput().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMMiningApplyOutput }
     * 
     * 
     */
    public List<CWMDMMiningApplyOutput> getCWMDMMiningApplyOutput() {
        // Allocating on first access means callers never see null. Items added to the returned
        // list are the ones marshalled, in list order.
        if (cwmdmMiningApplyOutput == null) {
            cwmdmMiningApplyOutput = new ArrayList<CWMDMMiningApplyOutput>();
        }
        return this.cwmdmMiningApplyOutput;
    }
}

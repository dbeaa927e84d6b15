package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *  * @generated
 * <p>Java class for anonymous complex type.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="CWMTFM:TransformationStep" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * &lt;/pre>
 *  
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmtfmTransformationStep" })
@XmlRootElement(name = "CWMWHP:WarehouseStep.transformationStep")
public class CWMWHPWarehouseStepTransformationStep {

    @XmlElement(name = "CWMTFM:TransformationStep")
    protected List<CWMTFMTransformationStep> cwmtfmTransformationStep;

    /**
     * Gets the value of the cwmtfmTransformationStep property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * cwmtfmTransformationStep property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMTFMTransformationStep().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link CWMTFMTransformationStep }
     * 
     * 
     */
    public List<CWMTFMTransformationStep> getCWMTFMTransformationStep() {
        if (cwmtfmTransformationStep == null) {
            cwmtfmTransformationStep = new ArrayList<CWMTFMTransformationStep>();
        }
        return this.cwmtfmTransformationStep;
    }

}

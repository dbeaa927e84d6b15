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
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="CWM:StructuralFeature" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
        {
                "cwmStructuralFeature"
        })
@XmlRootElement(name = "CWM:KeyRelationship.feature")
public class CWMKeyRelationshipFeature {

    // Each CWM:StructuralFeature child becomes one entry, in document order. Unlike the IDREFS
    // attributes, these are full objects held inline, not references.
    @XmlElement(name = "CWM:StructuralFeature")
    protected List<CWMStructuralFeature> cwmStructuralFeature;

    /**
     * Gets the value of the cwmStructuralFeature property.
     */
    public List<CWMStructuralFeature> getCWMStructuralFeature() {
        // The list is created on first access so callers always get a list they can add to. The
        // returned list is live, so additions are marshalled.
        if (cwmStructuralFeature == null) {
            cwmStructuralFeature = new ArrayList<CWMStructuralFeature>();
        }
        return this.cwmStructuralFeature;
    }

}

package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre xml>
 * &lt;element ref="{}CWMMDB:Dimension"/>
 * </pre>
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
 *         &lt;element ref="{}CWMMDB:Dimension" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cwmmdbDimension"})
@XmlRootElement(name = "CWMMDB:Dimension.composite")
public class CWMMDBDimensionComposite {
    // The CWMMDB:Dimension.composite wrapper holds full nested dimensions, each a separate
    // CWMMDBDimension that can nest further. This is the contained form; the dimension's composite
    // attribute carries the same relation as space-separated ids instead.
    @XmlElement(name = "CWMMDB:Dimension")
    protected List<CWMMDBDimension> cwmmdbDimension;

    /**
     * Gets the value of the cwmmdbDimension property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmmdbDimension property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getCWMMDBDimension().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMMDBDimension }
     *
     *
     */
    public List<CWMMDBDimension> getCWMMDBDimension() {
        // The field is null until this first call or until a nested dimension is read. The stored
        // list is returned, so callers' edits are marshalled, and an empty list produces the
        // wrapper with no children.
        if (cwmmdbDimension == null) {
            cwmmdbDimension = new ArrayList<>();
        }
        return this.cwmmdbDimension;
    }

}

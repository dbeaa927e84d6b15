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
 * &lt;element ref="{}CWMMDB:DimensionedObject"/>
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
 *         &lt;element ref="{}CWMMDB:DimensionedObject" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cwmmdbDimensionedObject"})
@XmlRootElement(name = "CWMMDB:Dimension.dimensionedObject")
public class CWMMDBDimensionDimensionedObject {
    // The CWMMDB:Dimension.dimensionedObject wrapper nests each dimensioned object in full. The
    // dimension's dimensionedObject attribute expresses the same link by id reference. Both forms
    // can appear in one document and are kept apart, so reading only one of them misses the other.
    @XmlElement(name = "CWMMDB:DimensionedObject")
    protected List<CWMMDBDimensionedObject> cwmmdbDimensionedObject;

    /**
     * Gets the value of the cwmmdbDimensionedObject property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmmdbDimensionedObject property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getCWMMDBDimensionedObject().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMMDBDimensionedObject }
     *
     *
     */
    public List<CWMMDBDimensionedObject> getCWMMDBDimensionedObject() {
        // The field is null until first asked for or filled by unmarshalling. The list created
        // here is stored and returned on every later call, so additions show up on output. An
        // empty list writes no children.
        if (cwmmdbDimensionedObject == null) {
            cwmmdbDimensionedObject = new ArrayList<>();
        }
        return this.cwmmdbDimensionedObject;
    }

}

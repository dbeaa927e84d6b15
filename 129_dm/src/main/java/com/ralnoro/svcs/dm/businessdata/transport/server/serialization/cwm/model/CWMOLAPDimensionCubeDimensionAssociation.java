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
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}CWMOLAP:CubeDimensionAssociation"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapCubeDimensionAssociation" })
@XmlRootElement(name = "CWMOLAP:Dimension.cubeDimensionAssociation")
public class CWMOLAPDimensionCubeDimensionAssociation {

    // There is no wrapper element, so each CWMOLAP:CubeDimensionAssociation child becomes one
    // entry, kept in document order with duplicates included. The field stays null when there are
    // no such children.
    @XmlElement(name = "CWMOLAP:CubeDimensionAssociation")
    protected List<CWMOLAPCubeDimensionAssociation> cwmolapCubeDimensionAssociation;

    /**
     * Gets the value of the cwmolapCubeDimensionAssociation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the cwmolapCubeDimensionAssociation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMOLAPCubeDimensionAssociation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMOLAPCubeDimensionAssociation }
     * 
     * 
     */
    public List<CWMOLAPCubeDimensionAssociation> getCWMOLAPCubeDimensionAssociation() {
        // Creating the list on first call means the getter never returns null. An empty list
        // marshals no children.
        if (cwmolapCubeDimensionAssociation == null) {
            cwmolapCubeDimensionAssociation = new ArrayList<CWMOLAPCubeDimensionAssociation>();
        }
        return this.cwmolapCubeDimensionAssociation;
    }

}

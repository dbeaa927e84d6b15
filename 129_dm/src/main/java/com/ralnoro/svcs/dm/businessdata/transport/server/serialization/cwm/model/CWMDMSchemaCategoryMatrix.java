package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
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
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="{CWMDM:CategoryMatrix}"/>
 *           &lt;element ref="{CWMDM:CategoryMatrixObject}"/>
 *           &lt;element ref="{CWMDM:CategoryMatrixTable}"/>
 *         &lt;/choice>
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
    "cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable"
})
@XmlRootElement(name = "CWMDM:Schema.categoryMatrix")
public class CWMDMSchemaCategoryMatrix {

    // The three element kinds may appear in any mix and order, so they share one list rather than
    // three. On read, the element name chooses the class. On write, each entry's runtime class
    // chooses the element name. An entry of any other class has no element name here.
    @XmlElements({
            @XmlElement(name = "CWMDM:CategoryMatrix", type = CWMDMCategoryMatrix.class),
            @XmlElement(name = "CWMDM:CategoryMatrixObject", type = CWMDMCategoryMatrixObject.class),
            @XmlElement(name = "CWMDM:CategoryMatrixTable", type = CWMDMCategoryMatrixTable.class)
    })
    protected List<Object> cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable;

    /**
     * Gets the value of the cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMCategoryMatrix }
     * {@link CWMDMCategoryMatrixObject }
     * {@link CWMDMCategoryMatrixTable }
     */
    public List<Object> getCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable() {
        // Lazily created, so this never returns null. The same list is returned each time and is
        // what gets written, keeping the order in which entries were added.
        if (cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable == null) {
            cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable = new ArrayList<Object>();
        }
        return this.cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable;
    }

}

package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper element whose only content is a sequence of CWMDM:CategoryMatrix children, kept in
 * document order. It holds the matrices inline, unlike the comparisonMatrix attribute, which
 * refers to them by id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmCategoryMatrix" })
@XmlRootElement(name = "CWMDM:ClusteringAttributeUsage.comparisonMatrix")
public class CWMDMClusteringAttributeUsageComparisonMatrix {

    @XmlElement(name = "CWMDM:CategoryMatrix")
    protected List<CWMDMCategoryMatrix> cwmdmCategoryMatrix;

    /**
     * Gets the value of the cwmdmCategoryMatrix property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmCategoryMatrix property.
     * <p>
     * For example, to add a new item, do as follows:
     * <p>
     * <pre>
     *    getCWMDMCategoryMatrix().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMDMCategoryMatrix }
     */
    public List<CWMDMCategoryMatrix> getCWMDMCategoryMatrix() {
        // A wrapper read with no children leaves the field null. This getter turns that into an
        // empty list, and either state marshals as an empty element.
        if (cwmdmCategoryMatrix == null) {
            cwmdmCategoryMatrix = new ArrayList<CWMDMCategoryMatrix>();
        }
        return this.cwmdmCategoryMatrix;
    }

}

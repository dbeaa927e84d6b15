/*
 * Wraps the costMatrix child element of classification function settings. It holds zero or more
 * CWMDM:CategoryMatrix children, kept in document order.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmCategoryMatrix" })
@XmlRootElement(name = "CWMDM:ClassificationFunctionSettings.costMatrix")
public class CWMDMClassificationFunctionSettingsCostMatrix {

    @XmlElement(name = "CWMDM:CategoryMatrix")
    protected List<CWMDMCategoryMatrix> cwmdmCategoryMatrix;

    // Creates an empty list on first call and then returns the same live list, whose contents are
    // marshalled. It stays null after unmarshalling if no children were present.
    public List<CWMDMCategoryMatrix> getCWMDMCategoryMatrix() {
        if (cwmdmCategoryMatrix == null) {
            cwmdmCategoryMatrix = new ArrayList<CWMDMCategoryMatrix>();
        }
        return this.cwmdmCategoryMatrix;
    }
}

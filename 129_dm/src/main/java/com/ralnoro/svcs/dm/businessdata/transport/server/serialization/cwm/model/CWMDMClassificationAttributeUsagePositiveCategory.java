/*
 * JAXB binding for the positiveCategory child element. It wraps a list of CWMDM:Category elements,
 * which are unmarshalled in document order.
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
@XmlType(name = "", propOrder = {
    "cwmdmCategory"
})
@XmlRootElement(name = "CWMDM:ClassificationAttributeUsage.positiveCategory")
public class CWMDMClassificationAttributeUsagePositiveCategory {

    @XmlElement(name = "CWMDM:Category")
    protected List<CWMDMCategory> cwmdmCategory;

    // Lazily creates the list, never returns null, and returns the live list because there is no
    // setter.
    public List<CWMDMCategory> getCWMDMCategory() {
        if (cwmdmCategory == null) {
            cwmdmCategory = new ArrayList<CWMDMCategory>();
        }
        return this.cwmdmCategory;
    }

}

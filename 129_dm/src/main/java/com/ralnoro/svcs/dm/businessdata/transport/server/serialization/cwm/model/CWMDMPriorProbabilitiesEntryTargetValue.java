package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This wrapper holds only CWMDM:Category children, kept in document order. Because fields are
 * bound, a wrapper with no categories keeps a null field until getCWMDMCategory is called.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmCategory" })
@XmlRootElement(name = "CWMDM:PriorProbabilitiesEntry.targetValue")
public class CWMDMPriorProbabilitiesEntryTargetValue
{

    @XmlElement(name = "CWMDM:Category")
    protected List<CWMDMCategory> cwmdmCategory;

    /**
     * Gets the value of the cwmdmCategory property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the cwmdmCategory property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMDMCategory().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMDMCategory }
     * 
     * 
     */
    public List<CWMDMCategory> getCWMDMCategory()
    {
        // The list is created on first access so callers never see null. Categories added to it
        // are marshalled in list order.
        if (cwmdmCategory == null)
        {
            cwmdmCategory = new ArrayList<CWMDMCategory>();
        }
        return this.cwmdmCategory;
    }

}

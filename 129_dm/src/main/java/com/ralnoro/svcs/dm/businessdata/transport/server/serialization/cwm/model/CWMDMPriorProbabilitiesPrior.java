package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This wrapper contains only a sequence of CWMDM:PriorProbabilitiesEntry elements in document
 * order. It is the type placed in the mixed list of CWMDMPriorProbabilities under the
 * CWMDM:PriorProbabilities.prior element name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmPriorProbabilitiesEntry" })
@XmlRootElement(name = "CWMDM:PriorProbabilities.prior")
public class CWMDMPriorProbabilitiesPrior
{

    @XmlElement(name = "CWMDM:PriorProbabilitiesEntry")
    protected List<CWMDMPriorProbabilitiesEntry> cwmdmPriorProbabilitiesEntry;

    /**
     * Gets the value of the cwmdmPriorProbabilitiesEntry property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the cwmdmPriorProbabilitiesEntry property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMDMPriorProbabilitiesEntry().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMDMPriorProbabilitiesEntry }
     * 
     * 
     */
    public List<CWMDMPriorProbabilitiesEntry> getCWMDMPriorProbabilitiesEntry()
    {
        // The list is created lazily, so callers never get null. Entries added to the returned
        // list are exactly what is marshalled, in that order.
        if (cwmdmPriorProbabilitiesEntry == null)
        {
            cwmdmPriorProbabilitiesEntry = new ArrayList<CWMDMPriorProbabilitiesEntry>();
        }
        return this.cwmdmPriorProbabilitiesEntry;
    }

}

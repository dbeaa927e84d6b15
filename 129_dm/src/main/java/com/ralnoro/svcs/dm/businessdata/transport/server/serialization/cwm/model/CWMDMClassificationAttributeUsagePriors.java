/*
 * JAXB binding for the priors child element. It holds the CWMDM:PriorProbabilities children as a
 * list, which is filled in document order during unmarshalling.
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
    "cwmdmPriorProbabilities"
})
@XmlRootElement(name = "CWMDM:ClassificationAttributeUsage.priors")
public class CWMDMClassificationAttributeUsagePriors {

    @XmlElement(name = "CWMDM:PriorProbabilities")
    protected List<CWMDMPriorProbabilities> cwmdmPriorProbabilities;

    // Creates the list on first call and returns the same live list on later calls. Since there is
    // no setter, callers edit it in place.
    public List<CWMDMPriorProbabilities> getCWMDMPriorProbabilities() {
        if (cwmdmPriorProbabilities == null) {
            cwmdmPriorProbabilities = new ArrayList<CWMDMPriorProbabilities>();
        }
        return this.cwmdmPriorProbabilities;
    }

}

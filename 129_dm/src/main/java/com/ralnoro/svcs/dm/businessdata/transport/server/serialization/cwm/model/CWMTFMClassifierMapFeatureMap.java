package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The CWMTFMClassifierMapFeatureMap defines all information related to the item
 * that this class is referring to. See the XMLAccessorType parameters for any
 * relevant JAXB maps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{
    "cwmtfmFeatureMap"
})
@XmlRootElement(name = "CWMTFM:ClassifierMap.featureMap")
public class CWMTFMClassifierMapFeatureMap
{

    // This wrapper holds CWMTFM:FeatureMap children. ClassifierFeatureMap entries go under the
    // cfMap wrapper instead. Entries keep document order.
    @XmlElement(name = "CWMTFM:FeatureMap")
    protected List<CWMTFMFeatureMap> cwmtfmFeatureMap;

    /**
     * Gets the value of the CWMTFMFeatureMap property. This is accessor method.
     * Objects of the following type(s) are allowed in the list. {@link CWMTFMFeatureMap }
     */
    public List<CWMTFMFeatureMap> getCWMTFMFeatureMap()
    {
        // Lazily created. An empty list marshals no children, the same as a null field.
        if (cwmtfmFeatureMap == null)
        {
            cwmtfmFeatureMap = new ArrayList<CWMTFMFeatureMap>();
        }
        return this.cwmtfmFeatureMap;
    }

}

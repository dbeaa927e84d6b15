package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The CWMTFMClassifierMapCfMap defines all information related to the item that
 * this class is referring to. See the XMLAccessorType parameters for any
 * relevant JAXB maps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{
    "cwmtfmClassifierFeatureMap"
})
@XmlRootElement(name = "CWMTFM:ClassifierMap.cfMap")
public class CWMTFMClassifierMapCfMap
{

    // Each CWMTFM:ClassifierFeatureMap child becomes one entry in document order. The field is
    // null until a child is read or the getter runs.
    @XmlElement(name = "CWMTFM:ClassifierFeatureMap")
    protected List<CWMTFMClassifierFeatureMap> cwmtfmClassifierFeatureMap;

    /**
     * Return the getCWMTFMClassifierFeatureMap of CWMTFMClassifierMapCfMap.
     */
    public List<CWMTFMClassifierFeatureMap> getCWMTFMClassifierFeatureMap()
    {
        // Created on first call so null is never returned. Callers add to this live list, as no
        // setter exists.
        if (cwmtfmClassifierFeatureMap == null)
        {
            cwmtfmClassifierFeatureMap = new ArrayList<CWMTFMClassifierFeatureMap>();
        }
        return this.cwmtfmClassifierFeatureMap;
    }

}

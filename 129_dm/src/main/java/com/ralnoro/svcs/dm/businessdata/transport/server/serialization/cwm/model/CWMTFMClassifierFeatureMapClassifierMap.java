package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The CWMTFMClassifierFeatureMapClassifierMap defines all information related
 * to the item that this class is referring to. See the XMLAccessorType
 * parameters for any relevant JAXB maps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{
    "cwmtfmClassifierMap"
})
@XmlRootElement(name = "CWMTFM:ClassifierFeatureMap.classifierMap")
public class CWMTFMClassifierFeatureMapClassifierMap
{

    // Filled straight through the field when unmarshalling, since the access type is FIELD. It
    // stays null when the element has no CWMTFM:ClassifierMap children.
    @XmlElement(name = "CWMTFM:ClassifierMap")
    protected List<CWMTFMClassifierMap> cwmtfmClassifierMap;

    /**
     * Return the getCWMTFMClassifierMap of CWMTFMClassifierFeatureMapClassifierMap.
     */
    public List<CWMTFMClassifierMap> getCWMTFMClassifierMap()
    {
        // Created on first call so null is never returned. There is no setter, so callers add
        // entries to this live list.
        if (cwmtfmClassifierMap == null)
        {
            cwmtfmClassifierMap = new ArrayList<CWMTFMClassifierMap>();
        }
        return this.cwmtfmClassifierMap;
    }

}

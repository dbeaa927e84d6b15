package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The CWMTFMClassifierFeatureMapFeature defines all information related to the
 * item that this class is referring to. See the XMLAccessorType parameters for
 * any relevant JAXB maps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{
    "cwmFeature"
})
@XmlRootElement(name = "CWMTFM:ClassifierFeatureMap.feature")
public class CWMTFMClassifierFeatureMapFeature
{

    // Each CWM:Feature child becomes one entry, in document order.
    @XmlElement(name = "CWM:Feature")
    protected List<CWMFeature> cwmFeature;

    /**
     * Return the getCWMFeature of CWMTFMClassifierFeatureMapFeature.
     */
    public List<CWMFeature> getCWMFeature()
    {
        // Created on first call. An empty list and a null field both marshal as no children.
        if (cwmFeature == null)
        {
            cwmFeature = new ArrayList<CWMFeature>();
        }
        return this.cwmFeature;
    }

}

/*
 * Wraps the CWMTFM:FeatureMap.target element, embedding full CWM:Feature elements rather than the
 * id references kept in the FeatureMap target attribute.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmFeature"
})
@XmlRootElement(name = "CWMTFM:FeatureMap.target")
public class CWMTFMFeatureMapTarget {

    // One entry per CWM:Feature child, kept in document order.
    @XmlElement(name = "CWM:Feature")
    protected List<CWMFeature> cwmFeature;

    // Lazily created live list; adding to it is how features are supplied, and it is never null.
    public List<CWMFeature> getCWMFeature() {
        if (cwmFeature == null) {
            cwmFeature = new ArrayList<>();
        }
        return cwmFeature;
    }

}

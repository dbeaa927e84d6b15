/*
 * Wraps the CWMTFM:FeatureMap.classifierMap element, whose only content is zero or more nested
 * CWMTFM:ClassifierMap elements held in one list.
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
 * <p> Java class for anonymous complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmtfmClassifierMap"
})
@XmlRootElement(name = "CWMTFM:FeatureMap.classifierMap")
public class CWMTFMFeatureMapClassifierMap {

    // Each CWMTFM:ClassifierMap child becomes one entry, in document order.
    @XmlElement(name = "CWMTFM:ClassifierMap")
    protected List<CWMTFMClassifierMap> cwmtfmClassifierMap;

    // Creates the list on first use and returns it live, so callers add entries directly and never
    // get null.
    public List<CWMTFMClassifierMap> getCWMTFMClassifierMap() {
        if (cwmtfmClassifierMap == null) {
            cwmtfmClassifierMap = new ArrayList<>();
        }
        return cwmtfmClassifierMap;
    }

}

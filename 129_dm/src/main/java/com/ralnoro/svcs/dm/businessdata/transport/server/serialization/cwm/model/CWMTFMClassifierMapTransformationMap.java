/*
 * Binds the XML wrapper element around a classifier map's transformation map, so each nested
 * CWM:Namespace element becomes one entry in a single list.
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
 * Java-Klasse fr anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmNamespace" })
@XmlRootElement(name = "CWMTFM:ClassifierMap.transformationMap")
public class CWMTFMClassifierMapTransformationMap {

    // JAXB writes this field directly through field access, so it stays null until unmarshalling
    // or the first getter call.
    @XmlElement(name = "CWM:Namespace")
    protected List<CWMNamespace> cwmNamespace;

    /**
     * Gets the value of the cwmNamespace property.
     *
     */
    public List<CWMNamespace> getCWMNamespace() {
        if (cwmNamespace == null) {
            cwmNamespace = new ArrayList<CWMNamespace>();
        }
        return cwmNamespace;
    }

}

package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The CWMTFMClassifierMapTarget defines all information related to the item
 * that this class is referring to. See the XMLAccessorType parameters for any
 * relevant JAXB maps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{
    "cwmClassifier"
})
@XmlRootElement(name = "CWMTFM:ClassifierMap.target")
public class CWMTFMClassifierMapTarget
{

    // Mirrors the source wrapper field for field. The root element name
    // CWMTFM:ClassifierMap.target is what marks these classifiers as targets.
    @XmlElement(name = "CWM:Classifier")
    protected List<CWMClassifier> cwmClassifier;

    /**
     * Return the getCWMClassifier of CWMTFMClassifierMapTarget.
     */
    public List<CWMClassifier> getCWMClassifier()
    {
        // Created on first call so callers never see null. Add classifiers to the returned list.
        if (cwmClassifier == null)
        {
            cwmClassifier = new ArrayList<CWMClassifier>();
        }
        return this.cwmClassifier;
    }

}

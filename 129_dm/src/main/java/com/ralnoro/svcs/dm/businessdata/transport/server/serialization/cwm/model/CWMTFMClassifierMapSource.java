package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The CWMTFMClassifierMapSource defines all information related to the item
 * that this class is referring to. See the XMLAccessorType parameters for any
 * relevant JAXB maps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{
    "cwmClassifier"
})
@XmlRootElement(name = "CWMTFM:ClassifierMap.source")
public class CWMTFMClassifierMapSource
{

    // Same element name and type as the target wrapper. Only the enclosing root element tells
    // source classifiers from target ones.
    @XmlElement(name = "CWM:Classifier")
    protected List<CWMClassifier> cwmClassifier;

    /**
     * Return the getCWMClassifier of CWMTFMClassifierMapSource.
     */
    public List<CWMClassifier> getCWMClassifier()
    {
        // Lazily created, never null on return. Callers add classifiers to this live list.
        if (cwmClassifier == null)
        {
            cwmClassifier = new ArrayList<CWMClassifier>();
        }
        return this.cwmClassifier;
    }

}

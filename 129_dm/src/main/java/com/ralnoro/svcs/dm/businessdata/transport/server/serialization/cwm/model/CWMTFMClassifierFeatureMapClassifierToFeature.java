package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The CWMTFMClassifierFeatureMapClassifierToFeature defines all information
 * related to the item that this class is referring to. See the XMLAccessorType
 * parameters for any relevant JAXB maps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMTFM:ClassifierFeatureMap.classifierToFeature")
public class CWMTFMClassifierFeatureMapClassifierToFeature
{

    /**
     * required only marks the attribute as required in a generated schema, and a null value is
     * left out when marshalling. Collapsing on reading trims the value and turns each run of
     * whitespace into one space, so " a  b " becomes "a b".
     */
    @XmlAttribute(name = "xmi.value", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xmiValue;

    /**
     * Return the XMIValue of CWMTFMClassifierFeatureMapClassifierToFeature.
     */
    public String getXmiValue()
    {
        return xmiValue;
    }

    /**
     * Sets the value of the XmiValue property.
     */
    public void setXmiValue(String value)
    {
        this.xmiValue = value;
    }

}

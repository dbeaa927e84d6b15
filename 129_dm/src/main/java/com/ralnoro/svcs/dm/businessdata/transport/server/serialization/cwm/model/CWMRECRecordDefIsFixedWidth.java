package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMREC:RecordDef.isFixedWidth")
public class CWMRECRecordDefIsFixedWidth {

    /**
     * The required flag only marks the attribute in a generated schema. Without schema validation,
     * a missing xmi.value unmarshals as null. Collapsing means " true " reads as "true".
     */
    @XmlAttribute(name = "xmi.value", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xmiValue;

    /**
     * Gets the value of the xmiValue property.
     */
    public String getXmiValue() {
        return xmiValue;
    }

    /**
     * Sets the value of the xmiValue property.
     */
    public void setXmiValue(String value) {
        this.xmiValue = value;
    }

}

/*
 * Carries the compute-lift setting of a mining test task as a child element whose only data is its
 * xmi.value attribute; JAXB fills the field directly and collapses surrounding and repeated
 * whitespace on unmarshal.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMDM:MiningTestTask.computeLift")
public class CWMDMMiningTestTaskComputeLift {

    /**
     * Marked as a required attribute in the binding metadata.
     */
    @XmlAttribute(name = "xmi.value", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xmiValue;

    public String getXmiValue() {
        return xmiValue;
    }

    public void setXmiValue(String value) {
        this.xmiValue = value;
    }

}

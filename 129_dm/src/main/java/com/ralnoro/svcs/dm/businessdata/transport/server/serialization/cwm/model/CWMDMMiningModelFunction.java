/*
 * Binds the CWMDM:MiningModel.function child element, whose only content is its xmi.value
 * attribute, so a mining model can carry its function as an element rather than as an attribute.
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
@XmlRootElement(name = "CWMDM:MiningModel.function")
public class CWMDMMiningModelFunction {
    /**
     * Marked required in the schema that JAXB derives from this class. The collapsing adapter
     * stores "  a   b " as "a b".
     */
    @XmlAttribute(name = "xmi.value", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xmiValue;

    /* Gets the value of the xmiValue property. */

    public String getXmiValue() {
        return xmiValue;
    }

    /* Sets the value of the xmiValue property. */

    public void setXmiValue(String value) {
        this.xmiValue = value;
    }
}

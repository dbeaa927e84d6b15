/*
 * Binds the CWM:ModelElement.taggedValue child element, collecting each nested CWM:TaggedValue
 * element in document order.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmTaggedValue"
})
@XmlRootElement(name = "CWM:ModelElement.taggedValue")
public class CWMModelElementTaggedValue {

    @XmlElement(name = "CWM:TaggedValue")
    protected List<CWMTaggedValue> cwmTaggedValue;
    // Creates the list when first asked and returns that same instance afterwards, so edits to it
    // persist and are marshalled.
    public List<CWMTaggedValue> getCWMTaggedValue() {
        if (cwmTaggedValue == null) {
            cwmTaggedValue = new ArrayList<CWMTaggedValue>();
        }
        return this.cwmTaggedValue;
    }
}

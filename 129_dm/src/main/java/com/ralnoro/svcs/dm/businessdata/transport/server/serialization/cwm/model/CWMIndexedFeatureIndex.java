package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the CWM:IndexedFeature.index child. It holds inline CWM:Index objects, unlike the id
 * references in the index attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmIndex"
})
@XmlRootElement(name = "CWM:IndexedFeature.index")
public class CWMIndexedFeatureIndex {

    // Repeated children, kept in document order.
    @XmlElement(name = "CWM:Index")
    protected List<CWMIndex> cwmIndex;

    /**
     * Gets the value of the cwmIndex property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmIndex property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMIndex().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMIndex }
     * 
     * 
     */
    public List<CWMIndex> getCWMIndex() {
        // Null when no CWM:Index child was read. Created empty on the first call.
        if (cwmIndex == null) {
            cwmIndex = new ArrayList<CWMIndex>();
        }
        return this.cwmIndex;
    }

}

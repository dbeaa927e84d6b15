package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevel" })
@XmlRootElement(name = "CWMOLAP:Dimension.memberSelection")
public class CWMOLAPDimensionMemberSelection {

    // Each child element name maps to one class, used to pick the class on reading and the name on
    // writing. Member selections and both level kinds share this list in document order.
    @XmlElements({
            @XmlElement(name = "CWMOLAP:MemberSelection", type = CWMOLAPMemberSelection.class),
            @XmlElement(name = "CWMOLAP:Level", type = CWMOLAPLevel.class),
            @XmlElement(name = "CWMOLAP:CodedLevel", type = CWMOLAPCodedLevel.class)
    })
    protected List<Object> cwmolapMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevel;

    /**
     * Gets the value of the cwmolapMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevel property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the cwmolapMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevel property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevel().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMOLAPMemberSelection }
     * {@link CWMOLAPLevel } {@link CWMOLAPCodedLevel }
     *
     *
     */
    public List<Object> getCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevel() {
        // Created on first call so callers never get null; until then an unread element leaves the
        // field null.
        if (cwmolapMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevel == null) {
            cwmolapMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevel = new ArrayList<>();
        }
        // Returns the stored list, not a copy, so changes made through it are marshalled.
        return this.cwmolapMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevel;
    }

}

package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for anonymous complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmConstraint" })
@XmlRootElement(name = "CWMTFM:TransformationStep.precedence")
public class CWMTFMTransformationStepPrecedence {

    // JAXB writes this field directly, so it remains null when no CWM:Constraint child was read.
    // Use getCWMConstraint() rather than the field.
    @XmlElement(name = "CWM:Constraint")
    protected List<CWMConstraint> cwmConstraint;

    /**
     * Gets the value of the cwmConstraint property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the CWMConstraint property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCWMConstraint().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMConstraint }
     *
     *
     */
    public List<CWMConstraint> getCWMConstraint() {
        // The list is created lazily so callers never see null. An empty list marshals to no
        // CWM:Constraint elements at all, exactly as a null field does.
        if (cwmConstraint == null) {
            cwmConstraint = new ArrayList<CWMConstraint>();
        }
        return this.cwmConstraint;
    }

}

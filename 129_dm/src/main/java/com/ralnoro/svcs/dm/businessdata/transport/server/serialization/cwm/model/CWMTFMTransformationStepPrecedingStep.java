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
@XmlType(name = "", propOrder = { "cwmDependency" })
@XmlRootElement(name = "CWMTFM:TransformationStep.precedingStep")
public class CWMTFMTransformationStepPrecedingStep {

    // This has the same child element as the succeeding-step wrapper. Only the enclosing root
    // element name tells the two apart. JAXB fills it directly, leaving it null if no child was
    // read.
    @XmlElement(name = "CWM:Dependency")
    protected List<CWMDependency> cwmDependency;

    /**
     * Gets the value of the cwmDependency property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the CWMDependency property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCWMDependency().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMDependency }
     *
     *
     */
    public List<CWMDependency> getCWMDependency() {
        // The list is created on first access so callers never get null. Leaving it empty writes
        // no CWM:Dependency elements, the same as null.
        if (cwmDependency == null) {
            cwmDependency = new ArrayList<CWMDependency>();
        }
        return this.cwmDependency;
    }

}

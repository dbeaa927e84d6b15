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
@XmlType(name = "", propOrder = { "cwmtfmTransformation" })
@XmlRootElement(name = "CWMTFM:TransformationTask.transformation")
public class CWMTFMTransformationTaskTransformation {

    // JAXB fills this field directly, so it is null when the wrapper held no CWMTFM:Transformation
    // child. Read it through getCWMTransformation() to avoid null checks.
    @XmlElement(name = "CWMTFM:Transformation")
    protected List<CWMTFMTransformation> cwmtfmTransformation;

    /**
     * Gets the value of the cwmtfmTransformation property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the CWMTFMTransformation property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCWMTFMTransformation().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMTFMTransformation }
     *
     *
     */
    public List<CWMTFMTransformation> getCWMTFMTransformation() {
        // The list is created lazily so callers can add without a null check. Leaving it empty
        // writes no child elements, the same as null.
        if (cwmtfmTransformation == null) {
            cwmtfmTransformation = new ArrayList<CWMTFMTransformation>();
        }
        return this.cwmtfmTransformation;
    }

}

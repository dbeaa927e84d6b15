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
@XmlType(name = "", propOrder = { "cwmtfmTransformationTask" })
@XmlRootElement(name = "CWMTFM:TransformationTask.inverseTask")
public class CWMTFMTransformationTaskInverseTask {

    // These are full nested tasks, each with its own xmi.id, which must stay unique across the
    // document. The field stays null when no child element was read.
    @XmlElement(name = "CWMTFM:TransformationTask")
    protected List<CWMTFMTransformationTask> cwmtfmTransformationTask;

    /**
     * Gets the value of the cwmtfmTransformationTask property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the CWMTFMTransformationTask
     * property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCWMTFMTransformationTask().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMTFMTransformationTask }
     *
     *
     */
    public List<CWMTFMTransformationTask> getCWMTFMTransformationTask() {
        // The list is created on first access so callers never see null. An empty list writes no
        // CWMTFM:TransformationTask children, the same as null.
        if (cwmtfmTransformationTask == null) {
            cwmtfmTransformationTask = new ArrayList<CWMTFMTransformationTask>();
        }
        return this.cwmtfmTransformationTask;
    }

}

package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the CWMWHO:ActivityExecution.transformationActivity element, holding zero or more
 * CWMTFM:TransformationActivity children in document order. This is the element form; the
 * attribute of the same name on CWMWHOActivityExecution holds id references instead.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmtfmTransformationActivity"
})
@XmlRootElement(name = "CWMWHO:ActivityExecution.transformationActivity")
public class CWMWHOActivityExecutionTransformationActivity {

    @XmlElement(name = "CWMTFM:TransformationActivity")
    protected List<CWMTFMTransformationActivity> cwmtfmTransformationActivity;

    /**
     * Gets the value of the cwmtfmTransformationActivity property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmtfmTransformationActivity property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMTFMTransformationActivity().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMTFMTransformationActivity }
     * 
     * 
     */
    public List<CWMTFMTransformationActivity> getCWMTFMTransformationActivity() {
        // Null until a child is read or this getter runs. After that the getter never returns
        // null, and an empty list means the wrapper had no children.
        if (cwmtfmTransformationActivity == null) {
            cwmtfmTransformationActivity = new ArrayList<CWMTFMTransformationActivity>();
        }
        return this.cwmtfmTransformationActivity;
    }

}

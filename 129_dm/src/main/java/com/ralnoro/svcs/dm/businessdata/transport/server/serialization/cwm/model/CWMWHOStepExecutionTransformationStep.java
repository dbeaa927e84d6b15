/*
 * Wraps the CWMWHO:StepExecution.transformationStep property element, whose content is a sequence
 * of CWMTFM:TransformationStep children gathered by JAXB into one list in document order.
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
    "cwmtfmTransformationStep"
})
@XmlRootElement(name = "CWMWHO:StepExecution.transformationStep")
public class CWMWHOStepExecutionTransformationStep {

    @XmlElement(name = "CWMTFM:TransformationStep")
    protected List<CWMTFMTransformationStep> cwmtfmTransformationStep;

    // Replaces a null field with an empty ArrayList on first call and then returns that same
    // instance, so entries added here are the ones marshalled.
    public List<CWMTFMTransformationStep> getCWMTFMTransformationStep() {
        if (cwmtfmTransformationStep == null) {
            cwmtfmTransformationStep = new ArrayList<CWMTFMTransformationStep>();
        }
        return this.cwmtfmTransformationStep;
    }

}

package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmApproximationTestResult" })
@XmlRootElement(name = "CWMDM:ApproximationTestTask.testResult")
public class CWMDMApproximationTestTaskTestResult {
    // Each CWMDM:ApproximationTestResult child becomes one entry, in document order. A wrapper
    // with no such children leaves this field null until the getter runs.
    @XmlElement(name = "CWMDM:ApproximationTestResult")
    protected List<CWMDMApproximationTestResult> cwmdmApproximationTestResult;

    /**
     * Gets the value of the cwmdmApproximationTestResult property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmdmApproximationTestResult
     * property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMDMApproximationTestResult().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMDMApproximationTestResult }
     * 
     * 
     */
    public List<CWMDMApproximationTestResult> getCWMDMApproximationTestResult() {
	// This getter never returns null. The first call creates and keeps an empty list, and
	// additions to the returned list are what gets written out.
	if (cwmdmApproximationTestResult == null) {
	    cwmdmApproximationTestResult = new ArrayList<CWMDMApproximationTestResult>();
	}
	return this.cwmdmApproximationTestResult;
    }
}

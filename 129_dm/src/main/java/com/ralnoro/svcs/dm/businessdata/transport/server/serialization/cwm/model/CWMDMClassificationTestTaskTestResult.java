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
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmClassificationTestResult" })
@XmlRootElement(name = "CWMDM:ClassificationTestTask.testResult")
public class CWMDMClassificationTestTaskTestResult {

	// Each entry is written as its own CWMDM:ClassificationTestResult child, in list order, with
	// no wrapper element around them. A null or empty list writes no child.
	@XmlElement(name = "CWMDM:ClassificationTestResult")
	protected List<CWMDMClassificationTestResult> cwmdmClassificationTestResult;

	/**
	 * Gets the value of the cwmdmClassificationTestResult property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the cwmdmClassificationTestResult property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMDMClassificationTestResult().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CWMDMClassificationTestResult }
	 * 
	 * 
	 */
	public List<CWMDMClassificationTestResult> getCWMDMClassificationTestResult() {
		// The list is created on first call, so callers never get null. A read-only call still
		// leaves an empty list in place.
		if (cwmdmClassificationTestResult == null) {
			cwmdmClassificationTestResult = new ArrayList<CWMDMClassificationTestResult>();
		}
		return this.cwmdmClassificationTestResult;
	}

}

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
 * Fields are bound directly. The propOrder entry must name the field exactly, or JAXBContext
 * creation fails. Rename both together.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResult" })
@XmlRootElement(name = "CWMDM:Schema.result")
public class CWMDMSchemaResult {

	// The four result kinds share one list in document order. Each item's class chooses the
	// element name it is written under, and one kind may repeat.
	@XmlElements( { @XmlElement(name = "CWMDM:MiningResult", type = CWMDMMiningResult.class),
			@XmlElement(name = "CWMDM:MiningTestResult", type = CWMDMMiningTestResult.class),
			@XmlElement(name = "CWMDM:ClassificationTestResult", type = CWMDMClassificationTestResult.class),
			@XmlElement(name = "CWMDM:ApproximationTestResult", type = CWMDMApproximationTestResult.class) })
	protected List<Object> cwmdmMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResult;

	/**
	 * Gets the value of the cwmdmMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResult
	 * property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the
	 * cwmdmMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResult
	 * property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *    getCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResult().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CWMDMMiningResult }
	 * {@link CWMDMMiningTestResult } {@link CWMDMClassificationTestResult }
	 * {@link CWMDMApproximationTestResult }
	 * 
	 * 
	 */
	public List<Object> getCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResult() {
		// The list is created lazily, so callers never get null. Null and empty both marshal to no
		// children.
		if (cwmdmMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResult == null) {
			cwmdmMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResult = new ArrayList<Object>();
		}
		return this.cwmdmMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResult;
	}

}

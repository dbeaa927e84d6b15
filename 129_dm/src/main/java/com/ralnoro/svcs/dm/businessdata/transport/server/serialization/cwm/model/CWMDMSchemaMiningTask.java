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
 * Fields are bound directly, so JAXB fills the list during unmarshalling without calling the
 * getter. The propOrder entry must match the field name exactly, or building the JAXBContext
 * fails. Rename both together.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTask" })
@XmlRootElement(name = "CWMDM:Schema.miningTask")
public class CWMDMSchemaMiningTask {

	// All six task kinds share one list, kept in document order. When marshalling, each item's
	// class picks the element name it is written under, so items should be instances of the listed
	// classes. Repeats of one kind are allowed.
	@XmlElements( { @XmlElement(name = "CWMDM:MiningTask", type = CWMDMMiningTask.class),
			@XmlElement(name = "CWMDM:MiningApplyTask", type = CWMDMMiningApplyTask.class),
			@XmlElement(name = "CWMDM:MiningBuildTask", type = CWMDMMiningBuildTask.class),
			@XmlElement(name = "CWMDM:MiningTestTask", type = CWMDMMiningTestTask.class),
			@XmlElement(name = "CWMDM:ClassificationTestTask", type = CWMDMClassificationTestTask.class),
			@XmlElement(name = "CWMDM:ApproximationTestTask", type = CWMDMApproximationTestTask.class) })
	protected List<Object> cwmdmMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTask;

	/**
	 * Gets the value of the cwmdmMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTask
	 * property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the
	 * cwmdmMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTask
	 * property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *    getCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTask().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CWMDMMiningTask }
	 * {@link CWMDMMiningApplyTask } {@link CWMDMMiningBuildTask } {@link CWMDMMiningTestTask
	 * } {@link CWMDMClassificationTestTask } {@link CWMDMApproximationTestTask }
	 * 
	 * 
	 */
	public List<Object> getCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTask() {
		// The list is created on first request, so this getter never returns null. A null field
		// and an empty list both marshal to no child elements.
		if (cwmdmMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTask == null) {
			cwmdmMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTask = new ArrayList<Object>();
		}
		return this.cwmdmMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTask;
	}

}

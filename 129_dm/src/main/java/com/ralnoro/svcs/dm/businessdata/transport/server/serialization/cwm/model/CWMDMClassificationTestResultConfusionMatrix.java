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
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable"
})
@XmlRootElement(name = "CWMDM:ClassificationTestResult.confusionMatrix")
public class CWMDMClassificationTestResultConfusionMatrix {

	// Each entry is one of three matrix representations, kept in document order. The entry's class
	// picks the element name when written, and an object of any other class fails at marshal time.
	// Nothing here limits the list to a single matrix.
	@XmlElements({ @XmlElement(name = "CWMDM:CategoryMatrix", type = CWMDMCategoryMatrix.class),
			@XmlElement(name = "CWMDM:CategoryMatrixObject", type = CWMDMCategoryMatrixObject.class),
			@XmlElement(name = "CWMDM:CategoryMatrixTable", type = CWMDMCategoryMatrixTable.class) })
	protected List<Object> cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable;

	/**
	 * Gets the value of the cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable
	 * property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the
	 * cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable
	 * property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable()
	 * 		.add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMDMCategoryMatrixObject } {@link CWMDMCategoryMatrix }
	 * {@link CWMDMCategoryMatrixTable }
	 * 
	 * 
	 */
	public List<Object> getCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable() {
		// The list is created on first use, so callers never get null. With field access JAXB
		// leaves the field null when no matrix element was read, and the returned list is live.
		if (cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable == null) {
			cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable = new ArrayList<Object>();
		}
		return this.cwmdmCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTable;
	}

}

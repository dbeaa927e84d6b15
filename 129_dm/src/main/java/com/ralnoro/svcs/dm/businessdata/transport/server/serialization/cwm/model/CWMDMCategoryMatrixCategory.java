package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmCategory" })
@XmlRootElement(name = "CWMDM:CategoryMatrix.category")
public class CWMDMCategoryMatrixCategory {

	// Wrapper element that holds full CWMDM:Category children inline, one per list entry, kept in
	// document order.
	@XmlElement(name = "CWMDM:Category")
	protected List<CWMDMCategory> cwmdmCategory;

	/**
	 * Gets the value of the cwmdmCategory property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the cwmdmCategory property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMDMCategory().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CWMDMCategory }
	 * 
	 * 
	 */
	public List<CWMDMCategory> getCWMDMCategory() {
		// Creates the list on first call, so the getter never returns null. Items added to the
		// returned list are the ones marshalled.
		if (cwmdmCategory == null) {
			cwmdmCategory = new ArrayList<CWMDMCategory>();
		}
		return this.cwmdmCategory;
	}

}

/*
 * Binds the CWMDM:MiningTestTask.positiveTargetCategory XML element to a list of CWMDM:Category
 * children, which JAXB fills by setting the field directly.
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
@XmlType(name = "", propOrder = { "cwmdmCategory"})
@XmlRootElement(name = "CWMDM:MiningTestTask.positiveTargetCategory")
public class CWMDMMiningTestTaskPositiveTargetCategory {
	@XmlElement(name = "CWMDM:Category")
	protected List<CWMDMCategory> cwmdmCategory;
	
	public List<CWMDMCategory> getCWMDMCategory() {
		// The list stays null until first asked for, so callers always get a live list they can
		// add to.
		if (cwmdmCategory == null)
			cwmdmCategory = new ArrayList<CWMDMCategory>();
		return this.cwmdmCategory;
	}
}

/*
 * Binds the CWMDM:CategoricalAttributeProperties.category wrapper element. It appears as one entry
 * in CWMDMCategoricalAttributeProperties' mixed child list and carries any number of
 * CWMDM:Category children as CWMDMCategory objects.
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
@XmlType(name = "", propOrder = { "cwmdmCategory" })
@XmlRootElement(name = "CWMDM:CategoricalAttributeProperties.category")
public class CWMDMCategoricalAttributePropertiesCategory {

	@XmlElement(name = "CWMDM:Category")
	protected List<CWMDMCategory> cwmdmCategory;

	// Lazily creates the list so it is never null. Callers add categories to the returned live
	// list, because there is no setter.
	public List<CWMDMCategory> getCWMDMCategory() {
		if (cwmdmCategory == null) {
			cwmdmCategory = new ArrayList<CWMDMCategory>();
		}
		return this.cwmdmCategory;
	}

}

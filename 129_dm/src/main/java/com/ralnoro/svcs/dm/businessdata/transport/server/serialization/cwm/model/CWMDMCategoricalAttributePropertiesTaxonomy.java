/*
 * Binds the CWMDM:CategoricalAttributeProperties.taxonomy wrapper element. It sits as one entry in
 * CWMDMCategoricalAttributeProperties' mixed child list and nests CWMDM:CategoryTaxonomy children
 * inline, unlike that class's taxonomy attribute, which refers to them by id.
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
@XmlType(name = "", propOrder = { "cwmdmCategoryTaxonomy" })
@XmlRootElement(name = "CWMDM:CategoricalAttributeProperties.taxonomy")
public class CWMDMCategoricalAttributePropertiesTaxonomy {

	@XmlElement(name = "CWMDM:CategoryTaxonomy")
	protected List<CWMDMCategoryTaxonomy> cwmdmCategoryTaxonomy;

	// Returns the live, lazily created list. If it is left empty, marshalling writes the wrapper
	// element with no CategoryTaxonomy children.
	public List<CWMDMCategoryTaxonomy> getCWMDMCategoryTaxonomy() {
		if (cwmdmCategoryTaxonomy == null) {
			cwmdmCategoryTaxonomy = new ArrayList<CWMDMCategoryTaxonomy>();
		}
		return this.cwmdmCategoryTaxonomy;
	}

}

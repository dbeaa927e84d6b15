package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The list field is bound directly, so renaming it means updating propOrder to match.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmCategoryTaxonomy" })
@XmlRootElement(name = "CWMDM:Schema.taxonomy")
public class CWMDMSchemaTaxonomy {

	// Each entry is written as one repeated CWMDM:CategoryTaxonomy element, in list order, with no
	// wrapper element around them.
	@XmlElement(name = "CWMDM:CategoryTaxonomy")
	protected List<CWMDMCategoryTaxonomy> cwmdmCategoryTaxonomy;

	/**
	 * Gets the value of the cwmdmCategoryTaxonomy property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cwmdmCategoryTaxonomy property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *    getCWMDMCategoryTaxonomy().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CWMDMCategoryTaxonomy }
	 * 
	 * 
	 */
	public List<CWMDMCategoryTaxonomy> getCWMDMCategoryTaxonomy() {
		// Lazy creation keeps this getter from ever returning null.
		if (cwmdmCategoryTaxonomy == null) {
			cwmdmCategoryTaxonomy = new ArrayList<CWMDMCategoryTaxonomy>();
		}
		return this.cwmdmCategoryTaxonomy;
	}

}

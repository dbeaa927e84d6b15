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
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}CWMDM:Category"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cwmdmCategory"})
@XmlRootElement(name = "CWMDM:FrequentItemSetFunctionSettings.exclusion")
public class CWMDMFrequentItemSetFunctionSettingsExclusion {

	// There are zero or more CWMDM:Category children, following the unbounded sequence with
	// minOccurs 0. Each is unmarshalled as a CWMDMCategory and kept in document order.
	@XmlElement(name = "CWMDM:Category")
	protected List<CWMDMCategory> cwmdmCategory;

	/**
	 * Gets the value of the cwmdmCategory property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the cwmdmCategory property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getCWMDMCategory().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMDMCategory }
	 *
	 *
	 * @return the value of the cwmdmCategory property.
	 */
	public List<CWMDMCategory> getCWMDMCategory() {
		// The list is created empty on the first call, so callers never get null. JAXB fills the
		// field directly, and an empty list marshals to no Category elements.
		if (cwmdmCategory == null) {
			cwmdmCategory = new ArrayList<>();
		}
		return this.cwmdmCategory;
	}

}

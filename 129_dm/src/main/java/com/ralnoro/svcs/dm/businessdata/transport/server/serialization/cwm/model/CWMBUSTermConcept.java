package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the CWMBUS:Term.concept child of a term. Its root name matches the entry in the
 * term's mixed child list, and it may hold any number of CWMBUS:Concept elements, including none.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmbusConcept" })
@XmlRootElement(name = "CWMBUS:Term.concept")
public class CWMBUSTermConcept {

	@XmlElement(name = "CWMBUS:Concept")
	protected List<CWMBUSConcept> cwmbusConcept;

	/**
	 * Gets the value of the cwmbusConcept property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cwmbusConcept property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMBUSConcept().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMBUSConcept }
	 * 
	 * 
	 */
	public List<CWMBUSConcept> getCWMBUSConcept() {
		// Created on first call, so an empty wrapper yields an empty list, never null.
		if (cwmbusConcept == null) {
			cwmbusConcept = new ArrayList<CWMBUSConcept>();
		}
		return this.cwmbusConcept;
	}

}

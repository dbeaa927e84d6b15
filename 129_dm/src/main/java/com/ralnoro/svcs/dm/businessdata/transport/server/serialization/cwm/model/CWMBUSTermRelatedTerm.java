package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the CWMBUS:Term.relatedTerm child. Related terms are nested as complete CWMBUS:Term
 * elements, not ID references, and any number may appear.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmbusTerm" })
@XmlRootElement(name = "CWMBUS:Term.relatedTerm")
public class CWMBUSTermRelatedTerm {

	@XmlElement(name = "CWMBUS:Term")
	protected List<CWMBUSTerm> cwmbusTerm;

	/**
	 * Gets the value of the cwmbusTerm property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cwmbusTerm property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMBUSTerm().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMBUSTerm }
	 * 
	 * 
	 */
	public List<CWMBUSTerm> getCWMBUSTerm() {
		// Created on first call, so a wrapper with no related terms returns an empty list.
		if (cwmbusTerm == null) {
			cwmbusTerm = new ArrayList<CWMBUSTerm>();
		}
		return this.cwmbusTerm;
	}

}

package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the CWMBUS:Term.preferredTerm child, holding full nested CWMBUS:Term elements.
 * Nothing here restricts the count to one, so several preferred terms or none may appear.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmbusTerm" })
@XmlRootElement(name = "CWMBUS:Term.preferredTerm")
public class CWMBUSTermPreferredTerm {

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
		// Created on first call, so callers can add to it without a null check.
		if (cwmbusTerm == null) {
			cwmbusTerm = new ArrayList<CWMBUSTerm>();
		}
		return this.cwmbusTerm;
	}

}

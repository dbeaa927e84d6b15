/*
 * Binds the CWMRDB:Column.optionScopeColumnSet child element, which wraps nested
 * CWMRDB:NamedColumnSet elements. It is the element form of the column's optionScopeColumnSet
 * IDREFS attribute, and it lands in CWMRDBColumn's mixed list.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

//=========================================================================
//Java class for annonymous complex type
//=========================================================================

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmrdbNamedColumnSet" })
@XmlRootElement(name = "CWMRDB:Column.optionScopeColumnSet")
public class CWMRDBColumnOptionScopeColumnSet {
	// Each nested element becomes one entry, in document order; none gives an empty list.
	@XmlElement(name = "CWMRDB:NamedColumnSet")
	protected List<CWMRDBNamedColumnSet> cwmrdbNamedColumnSet;

	public List<CWMRDBNamedColumnSet> getCWMRDBNamedColumnSet() {
		// Created on first call so callers never see null; add to the returned list, since there
		// is no setter.
		if (cwmrdbNamedColumnSet == null) {
			cwmrdbNamedColumnSet = new ArrayList<CWMRDBNamedColumnSet>();
		}
		return this.cwmrdbNamedColumnSet;
	}

}

/*
 * Binds the CWMRDB:Column.referencedTableType child element, which wraps nested
 * CWMRDB:SQLStructuredType elements. It is the element form of the column's referencedTableType
 * IDREFS attribute, and parsed instances land in CWMRDBColumn's mixed list.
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
@XmlType(name = "", propOrder = { "cwmrdbsqlStructuredType" })
@XmlRootElement(name = "CWMRDB:Column.referencedTableType")
public class CWMRDBColumnReferencedTableType {
	// One entry per nested element, kept in document order.
	@XmlElement(name = "CWMRDB:SQLStructuredType")
	protected List<CWMRDBSQLStructuredType> cwmrdbsqlStructuredType;

	public List<CWMRDBSQLStructuredType> getCWMRDBSQLStructuredType() {
		// Lazy creation keeps the getter non-null; the returned list is the live field, edited in
		// place.
		if (cwmrdbsqlStructuredType == null) {
			cwmrdbsqlStructuredType = new ArrayList<CWMRDBSQLStructuredType>();
		}
		return this.cwmrdbsqlStructuredType;
	}

}

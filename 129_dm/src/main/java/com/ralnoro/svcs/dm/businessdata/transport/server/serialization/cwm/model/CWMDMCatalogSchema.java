/*
 * Binds the CWMDM:Catalog.schema XML element through JAXB and holds its repeated CWMDM:Schema
 * children as a list of CWMDMSchema objects, which JAXB fills when reading and walks when writing.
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
@XmlType(name = "", propOrder = { "cwmdmSchema" })
@XmlRootElement(name = "CWMDM:Catalog.schema")
public class CWMDMCatalogSchema {

	@XmlElement(name = "CWMDM:Schema")
	protected List<CWMDMSchema> cwmdmSchema;

	// Creates the list on first call so callers never get null. It returns the live list, so
	// adding to it is the only way to attach schemas, because no setter exists.
	public List<CWMDMSchema> getCWMDMSchema() {
		if (cwmdmSchema == null) {
			cwmdmSchema = new ArrayList<CWMDMSchema>();
		}
		return this.cwmdmSchema;
	}

}

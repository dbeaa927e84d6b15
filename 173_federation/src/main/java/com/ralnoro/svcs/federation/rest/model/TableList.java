/*
 * Collection resource of tables. The accept constructor passes the tables collection name up, and
 * JAXB writes the inherited items as table elements in an items wrapper.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Tables of a schema or of a search.
 */
@XmlRootElement(name = "collection")
public class TableList extends AbstractRestListResource<Table> {

	public TableList() {
	}

	public TableList(String accept) {
		super(Constants.TABLES, accept);
	}

	@XmlElementWrapper(name = "items")
	@XmlElement(name = "table", required = false)
	public List<Table> getTables() {
		return _items;
	}
}

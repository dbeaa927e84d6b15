/*
 * Lists table columns for JAXB under the root element collection, each ColumnInfo written as a
 * column element inside an items wrapper. getColumns returns the inherited _items list itself, not
 * a copy.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The columns of a table.
 */
@XmlRootElement(name = "collection")
public class ColumnInfoList extends AbstractRestListResource<ColumnInfo> {

	public ColumnInfoList() {
	}


	@XmlElementWrapper(name = "items")
	@XmlElement(name = "column", required = false)
	public List<ColumnInfo> getColumns() {
		return _items;
	}
}

/*
 * Lists column metadata for JAXB under the root element collection, each ColumnMeta written as a
 * column element in an items wrapper. These are the same element names ColumnInfoList uses.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The metadata of the columns of a table.
 */
@XmlRootElement(name = "collection")
public class ColumnMetaList extends AbstractRestListResource<ColumnMeta> {

	public ColumnMetaList() {
	}


	@XmlElementWrapper(name = "items")
	@XmlElement(name = "column", required = false)
	public List<ColumnMeta> getColumns() {
		return _items;
	}
}

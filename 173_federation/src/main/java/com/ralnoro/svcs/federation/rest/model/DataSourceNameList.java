/*
 * Lists data sources for JAXB under the root element collection, each written as a dataSource
 * element inside an items wrapper.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The data sources of a federation server.
 */
@XmlRootElement(name = "collection")
public class DataSourceNameList extends AbstractRestListResource<DataSourceName> {

	public DataSourceNameList() {
	}

	/**
	 * Hands Constants.DATA_SOURCES and the accept value to the superclass. JAXB itself uses the
	 * no-arg constructor.
	 */
	public DataSourceNameList(String accept) {
		super(Constants.DATA_SOURCES, accept);
	}

	@XmlElementWrapper(name = "items")
	@XmlElement(name = "dataSource", required = false)
	public List<DataSourceName> getDataSources() {
		return _items;
	}
}

/*
 * Lists catalogs for JAXB under the root element collection, each written as a catalog element
 * inside an items wrapper.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The catalogs of a data source.
 */
@XmlRootElement(name = "collection")
public class CatalogList extends AbstractRestListResource<Catalog> {

	public CatalogList() {
	}

	/**
	 * Passes Constants.CATALOGS and the accept value up to AbstractRestListResource. JAXB itself
	 * uses the no-arg constructor when unmarshalling.
	 */
	public CatalogList(String accept) {
		super(Constants.CATALOGS, accept);
	}

	@XmlElementWrapper(name = "items")
	@XmlElement(name = "catalog", required = false)
	public List<Catalog> getCatalogs() {
		return _items;
	}
}

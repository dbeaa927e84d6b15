/*
 * Collection resource of schemas. The accept constructor names the collection with the schemas
 * constant, and JAXB writes the inherited items as schema elements inside items.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The schemas of a catalog.
 */
@XmlRootElement(name = "collection")
public class SchemaList extends AbstractRestListResource<Schema> {

	public SchemaList() {
	}

	public SchemaList(String accept) {
		super(Constants.SCHEMAS, accept);
	}

	@XmlElementWrapper(name = "items")
	@XmlElement(name = "schema", required = false)
	public List<Schema> getSchemas() {
		return _items;
	}
}

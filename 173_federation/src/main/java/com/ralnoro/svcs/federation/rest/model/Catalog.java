/*
 * Represents a catalog for JAXB as the root element catalog. It holds a description, a driver and
 * a list of schemas, on top of what AbstractRestResource carries.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A catalog of a data source.
 */
@XmlRootElement(name = "catalog")
public class Catalog extends AbstractRestResource {

	private String _description;
	private String _driver;
	private List<Schema> _schemas;

	@XmlElement(name = "description", required = false)
	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	@XmlElement(name = "driver", required = false)
	public String getDriver() {
		return _driver;
	}

	public void setDriver(String driver) {
		_driver = driver;
	}

	/**
	 * The schemas go in a schemas wrapper with one schema child each. _schemas starts null; JAXB
	 * writes no wrapper for a null list, but an empty wrapper for an empty one.
	 */
	@XmlElementWrapper(name = "schemas")
	@XmlElement(name = "schema", required = false)
	public List<Schema> getSchemas() {
		return _schemas;
	}

	public void setSchemas(List<Schema> schemas) {
		_schemas = schemas;
	}

	private static final long serialVersionUID = 1L;

}

/*
 * Holds the name, description and driver of a catalog as plain settable fields with no checks.
 * Each value starts null and stays null until its setter is called.
 */
package com.ralnoro.svcs.federation.data.model;

/**
 * A catalog of a data source on the federation server.
 */
public class CatalogDefinition {

	private String _name;
	private String _description;
	private String _driver;

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	public String getDriver() {
		return _driver;
	}

	public void setDriver(String driver) {
		_driver = driver;
	}

}

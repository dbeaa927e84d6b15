/*
 * Records the name, service name, description, format, owner and type of one data source as
 * mutable strings. There are no checks, defaults or derived values, and every field is null until
 * set.
 */
package com.ralnoro.svcs.federation.data.model;

/**
 * A data source name (DSN) defined on the federation server.
 */
public class DataSourceDefinition {

	private String _name;
	private String _serviceName;
	private String _description;
	private String _format;
	/**
	 * Owner name, id and type are three independent fields; setting one leaves the other two
	 * unchanged.
	 */
	private String _ownerName;
	private String _ownerId;
	private String _ownerType;
	/**
	 * Kept as free text; nothing here limits it to a fixed set of type values.
	 */
	private String _dsnType;

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getServiceName() {
		return _serviceName;
	}

	public void setServiceName(String serviceName) {
		_serviceName = serviceName;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	public String getFormat() {
		return _format;
	}

	public void setFormat(String format) {
		_format = format;
	}

	public String getOwnerName() {
		return _ownerName;
	}

	public void setOwnerName(String ownerName) {
		_ownerName = ownerName;
	}

	public String getOwnerId() {
		return _ownerId;
	}

	public void setOwnerId(String ownerId) {
		_ownerId = ownerId;
	}

	public String getOwnerType() {
		return _ownerType;
	}

	public void setOwnerType(String ownerType) {
		_ownerType = ownerType;
	}

	public String getDsnType() {
		return _dsnType;
	}

	public void setDsnType(String dsnType) {
		_dsnType = dsnType;
	}

}

/*
 * Represents a data source for JAXB as the root element dataSource, on top of
 * AbstractRestResource. It holds a description, service name, type, format and the owner's id,
 * name and type. All fields are strings set through unchecked setters, and each is an optional
 * element left out of the XML while null.
 */
package com.ralnoro.svcs.federation.rest.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A data source (DSN) of a federation server.
 */
@XmlRootElement(name = "dataSource")
public class DataSourceName extends AbstractRestResource {

	private String _description;
	private String _serviceName;
	private String _type;
	private String _format;
	private String _ownerId;
	private String _ownerName;
	private String _ownerType;

	@XmlElement(name = "description", required = false)
	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	@XmlElement(name = "serviceName", required = false)
	public String getServiceName() {
		return _serviceName;
	}

	public void setServiceName(String serviceName) {
		_serviceName = serviceName;
	}

	/**
	 * Written under the element name type; the value is taken as given, with no list of allowed
	 * types here.
	 */
	@XmlElement(name = "type", required = false)
	public String getType() {
		return _type;
	}

	public void setType(String type) {
		_type = type;
	}

	@XmlElement(name = "format", required = false)
	public String getFormat() {
		return _format;
	}

	public void setFormat(String format) {
		_format = format;
	}

	/**
	 * The owner's id, name and type are separate elements, so a representation may carry any
	 * subset of them.
	 */
	@XmlElement(name = "ownerId", required = false)
	public String getOwnerId() {
		return _ownerId;
	}

	public void setOwnerId(String ownerId) {
		_ownerId = ownerId;
	}

	@XmlElement(name = "ownerName", required = false)
	public String getOwnerName() {
		return _ownerName;
	}

	public void setOwnerName(String ownerName) {
		_ownerName = ownerName;
	}

	@XmlElement(name = "ownerType", required = false)
	public String getOwnerType() {
		return _ownerType;
	}

	public void setOwnerType(String ownerType) {
		_ownerType = ownerType;
	}

	private static final long serialVersionUID = 1L;

}

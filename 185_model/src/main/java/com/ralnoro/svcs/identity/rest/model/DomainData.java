/*
 * Holds one domain's id, description and outbound and trusted flags as a JAXB root element named
 * domain, with every property written as a child element except the version, which is an
 * attribute.
 */
package com.ralnoro.svcs.identity.rest.model;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An authentication domain: its id, description, and whether it is for outbound use only or
 * trusted.
 */
@XmlRootElement(name = "domain")
public class DomainData {
	private String id;
	private String description;
	/**
	 * The flags are boxed, so they can stay null and mean "unset" rather than false; JAXB writes
	 * no element for a null value.
	 */
	private Boolean outbound;
	private Boolean trusted;
	/**
	 * New instances start at version 1 until setVersion or unmarshalling replaces it.
	 */
	private int version = 1;

	@XmlElement
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@XmlElement
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@XmlElement
	public Boolean getOutbound() {
		return outbound;
	}

	public void setOutbound(Boolean outbound) {
		this.outbound = outbound;
	}

	@XmlElement
	public Boolean getTrusted() {
		return trusted;
	}

	public void setTrusted(Boolean trusted) {
		this.trusted = trusted;
	}

	@XmlAttribute
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}

package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The includes and excludes of a configurable server or a configuration, as sent and received.
 */
@JsonPropertyOrder({"includes", "excludes"})
@XmlRootElement(name = "filter")
public class ConfigurationFilterData {
	private List<String> includes;
	private List<String> excludes;

	@XmlElement
	public List<String> getIncludes() {
		return includes;
	}

	public void setIncludes(List<String> includes) {
		this.includes = includes;
	}

	@XmlElement
	public List<String> getExcludes() {
		return excludes;
	}

	public void setExcludes(List<String> excludes) {
		this.excludes = excludes;
	}
}

package com.ralnoro.svcs.backup.client;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * The paths (or names) of a source to include in and exclude from its backup.
 */
public class ConfigurationFilter implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> includes;
	private List<String> excludes;

	@XmlElement(name = "include")
	public List<String> getIncludes() {
		return includes;
	}

	public void setIncludes(List<String> includes) {
		this.includes = includes;
	}

	@XmlElement(name = "exclude")
	public List<String> getExcludes() {
		return excludes;
	}

	public void setExcludes(List<String> excludes) {
		this.excludes = excludes;
	}
}

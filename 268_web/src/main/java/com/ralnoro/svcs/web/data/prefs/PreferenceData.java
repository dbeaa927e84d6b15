/*
 * Holds one key/value pair that JAXB writes as two XML attributes, key and value; the no-argument
 * constructor leaves both null so a binder can fill them through the setters.
 */
package com.ralnoro.svcs.web.data.prefs;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * One preference of a user: its key and value.
 */
public class PreferenceData {

	private String key;
	private String value;

	public PreferenceData() {
	}

	public PreferenceData(String key, String value) {
		this.key = key;
		this.value = value;
	}

	@XmlAttribute
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@XmlAttribute
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}

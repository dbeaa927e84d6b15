/*
 * Serializes a collection of preference entries, each one emitted as a "preference" element.
 */
package com.ralnoro.svcs.web.data.prefs;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.Collection;

@XmlRootElement
public class Preferences {
	
	private Collection<PreferenceData> entries;
	
	public Preferences() {		
	}

	/**
	 * Keeps the caller's collection itself, so later changes to it show up here.
	 */
	public Preferences(
			Collection<PreferenceData> entries) {
		this.entries = entries;
	}
	
	@XmlElement(name="preference")
	public Collection<PreferenceData> getPreferences() {
		return this.entries;
	}
	
	public void setPreferences(Collection<PreferenceData> prefs) {
		this.entries = prefs;
	}

}

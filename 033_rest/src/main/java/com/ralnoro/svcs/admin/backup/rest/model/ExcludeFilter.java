/*
 * Holds the name of one excluded source, ignoring null or empty values on set.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"excludedSource"})
@XmlRootElement
public class ExcludeFilter {
	String excludedSource;
	
	// Returns the same field as getExcludedSource, under a name outside the get/set pattern.
	public String readexcludedSrcs() {
		return excludedSource;
	}
		
	
	@XmlElement
	public String getExcludedSource() {
		return excludedSource;
	}
	public void setExcludedSource(String excludedSource) {
		if((excludedSource !=null) && (!(excludedSource.equals("")))) 
		this.excludedSource = excludedSource;
	}
	
}

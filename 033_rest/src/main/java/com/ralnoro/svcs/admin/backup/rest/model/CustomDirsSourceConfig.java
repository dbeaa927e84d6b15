/*
 * Top-level holder for custom directories to back up, grouped as one HostSpecificCustomDirList per
 * host. The collection is stored and returned as given, and is null after the no-arg constructor.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Collection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"customDirectories"})
@XmlRootElement(name="customDirectories")
public class CustomDirsSourceConfig {

	private Collection<HostSpecificCustomDirList> customDirectories;
	
	public CustomDirsSourceConfig() {
		
	}

	public CustomDirsSourceConfig(Collection<HostSpecificCustomDirList> customDirectories) {
		this.customDirectories = customDirectories;
	}
	@XmlElement
	public  Collection<HostSpecificCustomDirList> getCustomDirectories() {
		return customDirectories;
	}

	public void setCustomDirectories( Collection<HostSpecificCustomDirList> customDirectories) {
		this.customDirectories = customDirectories;
	}
	
}

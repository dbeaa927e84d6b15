/*
 * Holds one tier's id, names, installation and configuration directories, host, hypermedia links
 * and inclusion flag as a plain bean with no logic. Each setter stores its argument as given and
 * each getter returns the stored value.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.svcs.deployment.data.SASHost;

@JsonPropertyOrder(value = { "id", "tierName", "tierDisplayName", "sasHome", "sasConfig", "included"})
public class SASTierData {
	
	private String id;
	
	private String tierName;
	
	private String tierDisplayName;
	
	private String sasHome;
	
	private String sasConfig;
	
	private SASHost tierHost;
	
	private Links links;
	
	// Wrapper type so that null can mean the inclusion flag was never set. isIncluded returns that
	// null as is, so callers that unbox it must handle null.
	private Boolean included = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTierDisplayName() {
		return tierDisplayName;
	}

	public void setTierDisplayName(String tierDisplayName) {
		this.tierDisplayName = tierDisplayName;
	}

	public String getTierName() {
		return tierName;
	}

	public void setTierName(String tierName) {
		this.tierName = tierName;
	}

	public String getSasHome() {
		return sasHome;
	}

	public void setSasHome(String sasHome) {
		this.sasHome = sasHome;
	}

	public String getSasConfig() {
		return sasConfig;
	}

	public void setSasConfig(String sasConfig) {
		this.sasConfig = sasConfig;
	}

	public SASHost getTierHost() {
		return tierHost;
	}

	public void setTierHost(SASHost tierHost) {
		this.tierHost = tierHost;
	}

	public Links getLinks() {
		return links;
	}

	public void setLinks(Links links) {
		this.links = links;
	}

	public void setIncluded(Boolean included) {
		this.included = included;
    }

	public Boolean isIncluded() {
	    return included;
    }
	
	
	
}

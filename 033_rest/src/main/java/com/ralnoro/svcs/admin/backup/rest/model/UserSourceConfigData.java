/*
 * Pairs a source type with the list of servers configurable for it, plus hypermedia links, for
 * JSON and XML binding. In XML the servers are wrapped in a ConfigurableServers element.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder(value = { "sourceType", "configurableServers"})
@XmlRootElement(name = "SourceConfiguration")
public class UserSourceConfigData {

	private List<ConfigurableServerProxyLinksData> configurableServers;

	private String sourceType;

	// Never null after construction. setLinks replaces it rather than changing the existing
	// object.
	private Links links = new Links();


	// Copies the source type and the reference to the server list, so both objects share one list.
	// Links are not copied, and the new object starts with its own new Links.
	public UserSourceConfigData(UserSourceConfigData configuration) {
	    this.sourceType=configuration.sourceType;
	    this.configurableServers = configuration.configurableServers;

    }

	public UserSourceConfigData() {
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	@XmlElementWrapper(name = "ConfigurableServers")
	@XmlElement(name = "ConfigurableServer")
	public List<ConfigurableServerProxyLinksData> getConfigurableServers() {
		return configurableServers;
	}

	public void setConfigurableServers(List<ConfigurableServerProxyLinksData> configurableServers) {
		this.configurableServers = configurableServers;
	}

	@XmlElementWrapper(name = "links")
	@XmlElement(name = "link")
	public List<Link> getLinks() {
		return links.getLinks();
	}

	public void setLinks(List<Link> links) {
		this.links = new Links(links);
	}

	
}

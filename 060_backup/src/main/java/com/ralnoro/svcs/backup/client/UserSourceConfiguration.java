/*
 * Lists the configurable server proxies for one backup source under a ConfigurableServerList XML
 * root, with each proxy as a ConfigurableServer element inside a ConfigurableServers wrapper.
 */
package com.ralnoro.svcs.backup.client;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="ConfigurableServerList")
public class UserSourceConfiguration {
	
	private List<ConfigurableServerProxy> configurableServers;
	private String sourceType;

	public String getSourceType() {
		return sourceType;
	}
	
	public void setSourceType(String sourceType){
		this.sourceType = sourceType;
	}
	
	@XmlElementWrapper(name="ConfigurableServers")
	@XmlElement(name="ConfigurableServer")
	public List<ConfigurableServerProxy> getConfigurableServers() {
		return configurableServers;
	}

	/**
	 * Null is ignored and the existing list kept, so the list cannot be cleared through this
	 * setter.
	 */
	public void setConfigurableServers(List<ConfigurableServerProxy> configurableServers) {
		if(configurableServers != null)
			this.configurableServers = configurableServers;
	}
	
}

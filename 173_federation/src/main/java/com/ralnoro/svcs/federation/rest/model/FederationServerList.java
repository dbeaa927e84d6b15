/*
 * Collection resource whose items are federation servers. The accept constructor passes the
 * servers collection name and the accept value up to the list superclass. JAXB writes the
 * inherited items as server elements inside an items wrapper.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The federation servers that the metadata server holds.
 */
@XmlRootElement(name = "collection")
public class FederationServerList extends AbstractRestListResource<FederationServer> {

	/**
	 * JAXB needs this no-argument constructor to create the object when reading XML.
	 */
	public FederationServerList() {
	}

	public FederationServerList(String accept) {
		super(Constants.SERVERS, accept);
	}

	@XmlElementWrapper(name = "items")
	@XmlElement(name = "server", required = false)
	public List<FederationServer> getServers() {
		return _items;
	}
}

/*
 * Collection resource of warnings. Unlike the other lists, it takes the collection name from the
 * caller and passes null as the accept value. JAXB writes its items as warning elements.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The warnings a statement raised.
 */
@XmlRootElement(name = "collection")
public class WarningList extends AbstractRestListResource<Warning> {

	public WarningList() {
	}

	public WarningList(String name) {
		super(name, null);
	}

	@XmlElementWrapper(name = "items")
	@XmlElement(name = "warning", required = false)
	public List<Warning> getWarnings() {
		return _items;
	}
}

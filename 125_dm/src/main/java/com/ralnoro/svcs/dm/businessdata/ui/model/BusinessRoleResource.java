package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A business role exposed as an XML root element with an id, a name and a description.
 */
@XmlRootElement(name="businessRole")
public class BusinessRoleResource extends AbstractResource {
	
	/**
	 * version has no XmlAttribute annotation, unlike the fields below it.
	 */
	public int version = 1;
	
	@XmlAttribute
	public String id;
	
	@XmlAttribute
	public String name;
	
	@XmlAttribute
	public String description;

	@Override
	public String toString() {
		
		return id + ":" + name;
	}
}

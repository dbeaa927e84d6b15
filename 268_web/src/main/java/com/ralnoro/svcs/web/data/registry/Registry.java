/*
 * Serializes a list of links, each emitted as a "link" element.
 */
package com.ralnoro.svcs.web.data.registry;

import com.ralnoro.commons.rest.links.Link;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class Registry {

	List<Link> links = new ArrayList<Link>();
	
	public Registry() {		
	}
	
	/**
	 * Replaces the default empty list with the caller's list, which may be null.
	 */
	public Registry(List<Link> links) {
		this.links = links;
	}
	
    @XmlElement(name="link")
    public List<Link> getLinks() {
        return this.links;
    }

}

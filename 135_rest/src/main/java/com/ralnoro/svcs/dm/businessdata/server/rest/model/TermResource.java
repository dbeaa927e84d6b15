/*
 * Full term: the summary fields plus four lists, each written as a named wrapper element around
 * repeated child elements. attributes and customAttributes both use attribute children and are
 * told apart only by their wrapper names.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="term")
public class TermResource extends SummaryTermResource {

	@XmlElementWrapper(name="references")
	@XmlElement(name="reference")
	public List<Reference> references;

	@XmlElementWrapper(name="attributes")
	@XmlElement(name="attribute")
	public List<Attribute> attributes;

	@XmlElementWrapper(name="customAttributes")
	@XmlElement(name="attribute")
	public List<Attribute> customAttributes;

	@XmlElementWrapper(name="associatedItems")
	@XmlElement(name="associatedItem")
	public List<AssociatedItem> associatedItems;

}

/*
 * The full term resource. It extends the inherited summary fields with requirements text and four
 * lists: references, plain attributes, custom attributes and associated items.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "term")
public class TermResource extends TermSummaryResource {

	public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term";

	public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

	@XmlAttribute
	public String requirements;

	/**
	 * Each list is wrapped in a plural element that holds one singular element per entry. For
	 * example, two references serialize as one "references" wrapper holding two "reference"
	 * children.
	 */
	@XmlElementWrapper(name = "references")
	@XmlElement(name = "reference")
	public List<Reference> references;

	@XmlElementWrapper(name = "attributes")
	@XmlElement(name = "attribute")
	public List<Attribute> attributes;

	@XmlElementWrapper(name = "customAttributes")
	@XmlElement(name = "customAttribute")
	public List<CustomAttribute> customAttributes;

	@XmlElementWrapper(name = "associatedItems")
	@XmlElement(name = "associatedItem")
	public List<AssociatedItem> associatedItems;

}

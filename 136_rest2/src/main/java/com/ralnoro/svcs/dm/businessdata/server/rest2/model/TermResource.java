/*
 * Extends the term summary with the full body of a term: resource id, requirements text,
 * references, standard and custom attributes, and associated items. In XML each list sits inside
 * its own wrapper element. It keeps the summary's eTag, which is built from the modification time.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class to represent a term
 */
@XmlRootElement(name = "term")
public class TermResource extends TermSummaryResource {

   /** Media type for REST resource xml. */
   public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term";
   public static final String MEDIA_TYPE_XML_VALUE = MEDIA_TYPE_BASE_VALUE + "+xml";
   public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

   @XmlAttribute public String resourceId;
   @XmlAttribute public String requirements;

   @XmlElementWrapper(name = "references")
   @XmlElement(name = "reference")
   public List<Reference> references;

   @XmlElementWrapper(name = "attributes")
   @XmlElement(name = "attribute")
   public List<Attribute> attributes;

   /**
    * Uses the same element name, attribute, as the standard attributes list, so only the
    * customAttributes wrapper tells the two lists apart in XML.
    */
   @XmlElementWrapper(name = "customAttributes")
   @XmlElement(name = "attribute")
   public List<Attribute> customAttributes;

   @XmlElementWrapper(name = "associatedItems")
   @XmlElement(name = "associatedItem")
   public List<AssociatedItem> associatedItems;

}

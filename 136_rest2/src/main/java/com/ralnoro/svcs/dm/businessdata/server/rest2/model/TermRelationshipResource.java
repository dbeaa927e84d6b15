package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Class to represent a term relationship
 */
@XmlRootElement(name = "termrel")
public class TermRelationshipResource extends TermSummaryResource {

   /** Media type for REST resource xml. */
   public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term.relationship";
   public static final String MEDIA_TYPE_XML_VALUE = MEDIA_TYPE_BASE_VALUE + "+xml";
   public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

   @XmlAttribute public String label;

   @Override
   public String toString() {
      return id + "=" + name;
   }

   // Generate an eTag from the relationship label
   @JsonIgnore @Override
   public String getETag() {
      // This replaces the modification-time eTag of TermSummaryResource. Only the label counts, so
      // edits to inherited fields keep the same eTag.
      return createEtag(label);
   }
}

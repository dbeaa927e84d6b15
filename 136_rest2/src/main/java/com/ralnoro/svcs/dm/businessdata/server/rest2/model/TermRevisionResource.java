/*
 * Represents one revision of a term: the full term content plus who created the revision, when,
 * its revision description and the id of the term it belongs to. It reuses the root element name
 * term from its parent types.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class to represent a term revision
 */
@XmlRootElement(name = "term")
public class TermRevisionResource extends TermResource {

   /** Media type for REST resource xml. */
   public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term.revision";
   public static final String MEDIA_TYPE_XML_VALUE = MEDIA_TYPE_BASE_VALUE + "+xml";
   public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

   @XmlAttribute public String createdBy;
   @XmlAttribute public Date creationTimeStamp;
   @XmlAttribute public String revisionDescription;
   @XmlAttribute public String termId;

   @Override
   public String toString() {
      // Prints id and revision joined by '=', replacing the summary's id=name form.
      return id + '=' + revision;
   }

}

/*
 * Lists a term revision without its content, giving its revision label, state, creator, creation
 * time, description and owning term id. STATE_PUBLISHED and STATE_DRAFT name the state values.
 * Unlike the term resources, it does not implement HasETag.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "revision")
public class TermRevisionSummaryResource extends AbstractResource {

   /** Media type for REST resource xml. */
   public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term.revision.summary";
   public static final String MEDIA_TYPE_XML_VALUE = MEDIA_TYPE_BASE_VALUE + "+xml";
   public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

   /** Published revision */
   public static final String STATE_PUBLISHED = "published";
   /**
    * Counterpart to STATE_PUBLISHED, for a revision that has not been published.
    */
   public static final String STATE_DRAFT = "draft";

   @XmlAttribute
   public int version = 1;
   @XmlAttribute public String id;
   @XmlAttribute public String revision;
   @XmlAttribute public String state;
   @XmlAttribute public String createdBy;
   @XmlAttribute public Date creationTimeStamp;
   @XmlAttribute public String revisionDescription;
   @XmlAttribute public String termId;

   @Override
   public String toString() {
      // String plus char concatenates here, so id "7" and revision "2" give "7=2".
      return id + '=' + revision;
   }
}

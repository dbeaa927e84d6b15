/*
 * Holds the summary fields of a term, shared by the fuller term, revision and relationship
 * resources: identity, revision, type, state, status, importance, and who last modified or locked
 * it. Its eTag comes from modifiedTimeStamp. TermResource and TermRevisionResource inherit that
 * eTag unchanged, while TermRelationshipResource overrides it to use its label.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;
import com.ralnoro.dm.common.rest.client.HasETag;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Class to represent a term summary
 */
@XmlRootElement(name = "term")
public class TermSummaryResource extends AbstractResource implements HasETag {

   /** Media type for REST resource xml. */
   public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term.summary";
   public static final String MEDIA_TYPE_XML_VALUE = MEDIA_TYPE_BASE_VALUE + "+xml";
   public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

   /** Normal state for a term or a revision */
   public static final String STATE_NORMAL = "normal";

   /** Deleting state */
   public static final String STATE_DELETING = "deleting";

   @XmlAttribute public int version = 1;
   @XmlAttribute public String id;
   @XmlAttribute public String parentId;
   @XmlAttribute public String revision;
   @XmlAttribute public String typeId;
   @XmlAttribute public String type;
   @XmlAttribute public String name;
   @XmlAttribute public String state;
   @XmlAttribute public String description;
   @XmlAttribute public String status;
   @XmlAttribute public String importance;
   @XmlAttribute public String modifiedBy;
   @XmlAttribute public Date modifiedTimeStamp;
   /**
    * lockedBy and lockedTimeStamp describe the lock together. When either is null, JAXB leaves
    * that attribute out of the XML.
    */
   @XmlAttribute public String lockedBy;
   @XmlAttribute public Date lockedTimeStamp;

   @Override
   public String toString() {
      return id + '=' + name;
   }


   // Generate an eTag from the term modification time
   @JsonIgnore
   @Override
   public String getETag() {
      // Only modifiedTimeStamp is passed to createEtag, so taking a lock or changing the name or
      // status alone does not reach this call unless the modification time also changes.
      return createEtag(modifiedTimeStamp);
   }
}

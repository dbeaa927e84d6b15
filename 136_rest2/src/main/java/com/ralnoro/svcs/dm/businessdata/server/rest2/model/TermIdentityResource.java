/*
 * Carries just a term's id, parent id and name. It builds its own eTag from the parent id and name
 * instead of calling createEtag.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;
import com.ralnoro.dm.common.rest.client.HasETag;

import javax.xml.bind.annotation.XmlAttribute;

import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Class used to represent a term identity in the REST api
 */
public class TermIdentityResource extends AbstractResource implements HasETag {

   /** Media type for REST resource xml. */
   public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term.identity";
   public static final String MEDIA_TYPE_XML_VALUE = MEDIA_TYPE_BASE_VALUE + "+xml";
   public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

   @XmlAttribute public int version = 1;
   @XmlAttribute public String id;
   @XmlAttribute public String parentId;
   @XmlAttribute public String name;

   @Override
   public String getETag() {
      // The id is not appended, so two identities with the same parent and name get the same eTag.
      // HashCodeBuilder accepts null fields, so an unset parentId or name does not throw.
      int hash = new HashCodeBuilder().append(parentId).append(name).toHashCode();
      // Wraps the number in double quotes, as an HTTP entity tag is written; a hash of -42 gives
      // "-42" with the quotes included.
      return '"' + Integer.toString(hash) + '"';
   }
}

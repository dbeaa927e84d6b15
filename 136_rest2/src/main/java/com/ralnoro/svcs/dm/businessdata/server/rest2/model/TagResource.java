package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;
import com.ralnoro.dm.common.rest.client.HasETag;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Class used to represent a tag in the REST api
 */
@XmlRootElement(name = "tag")
public class TagResource extends AbstractResource implements HasETag {

   /** Media type for REST resource xml. */
   public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.tag";
   public static final String MEDIA_TYPE_XML_VALUE = MEDIA_TYPE_BASE_VALUE + "+xml";
   public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

   @XmlAttribute public int version = 1;
   @XmlAttribute public String id;
   @XmlAttribute public String resourceId;
   @XmlAttribute public String name;

   @Override
   public String toString() {
      // Keyed by the tagged resource rather than the tag id, e.g. "r1=finance".
      return resourceId + "=" + name;
   }

   // Generate an eTag from the tag name
   @JsonIgnore
   @Override
   public String getETag() {
      // Only the name feeds the eTag, so a changed resourceId or id keeps it the same.
      return createEtag(name);
   }
}

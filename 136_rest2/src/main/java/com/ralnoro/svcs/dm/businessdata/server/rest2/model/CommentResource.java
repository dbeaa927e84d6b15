package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;
import com.ralnoro.dm.common.rest.client.HasETag;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Class used to represent a comment in the REST api
 */
@XmlRootElement(name = "comment")
public class CommentResource extends AbstractResource implements
      HasETag {

   /** Media type for REST resource xml. */
   public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.comment";
   public static final String MEDIA_TYPE_XML_VALUE = MEDIA_TYPE_BASE_VALUE + "+xml";
   public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

   @XmlAttribute public int version = 1;
   @XmlAttribute public String id;
   @XmlAttribute public String userId;
   @XmlAttribute public Date creationTimeStamp;
   public String text;

   @Override
   public String toString() {
      return id + ":" + userId;
   }

   // Generate an eTag from the comment text
   @JsonIgnore
   @Override
   public String getETag() {
      // Only the text feeds the eTag, so changing userId or the timestamp leaves it unchanged.
      return createEtag(text);
   }
}

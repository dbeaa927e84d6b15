/*
 * Describes a named snapshot for the REST api: its schema, who created and last modified it, and
 * when. It supplies an eTag built from the modification time. The media type constants name its
 * XML and JSON forms.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;
import com.ralnoro.dm.common.rest.client.HasETag;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnore;

@XmlRootElement(name = "snapshot")
public class SnapshotResource extends AbstractResource implements HasETag {

   /** Media type for REST resource xml. */
   public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.snapshot";
   public static final String MEDIA_TYPE_XML_VALUE = MEDIA_TYPE_BASE_VALUE + "+xml";
   public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

   @XmlAttribute public int version = 1;
   @XmlAttribute public String id;
   @XmlAttribute public String name;
   @XmlAttribute public String description;
   @XmlAttribute public String schema;
   @XmlAttribute public Date creationTimeStamp;
   @XmlAttribute public String createdBy;
   @XmlAttribute public Date modifiedTimeStamp;
   @XmlAttribute public String modifiedBy;

   @Override
   public String toString() {
      // id is a String, so adding the char '=' concatenates rather than doing arithmetic; id "5"
      // and name "daily" give "5=daily".
      return id + '=' + name;
   }

   // Generate an eTag from the snapshot modification time
   @JsonIgnore
   @Override
   public String getETag() {
      // Only modifiedTimeStamp is passed to createEtag, so name, description, schema and the
      // creator fields play no part in this call.
      return createEtag(modifiedTimeStamp);
   }
}

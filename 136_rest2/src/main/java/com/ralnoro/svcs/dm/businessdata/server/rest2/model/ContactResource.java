/*
 * Carries a contact for the REST api as a business role paired with a user, with fixed XML and
 * JSON media type strings. Both nested parts are created with each instance, so a new contact
 * already has a user and a role whose ids and names can be set directly.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "contact")
public class ContactResource extends AbstractResource {

   /** Media type for REST resource xml. */
   public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.contact";
   public static final String MEDIA_TYPE_XML_VALUE = MEDIA_TYPE_BASE_VALUE + "+xml";
   public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

   public int version = 1;
   public User user = new User();
   public BusinessRole businessRole = new BusinessRole();

   @Override
   public String toString() {
      // Renders as role name, then "=", then user name. On a fresh instance both names are still
      // null and print as "null".
      return businessRole.name + "=" + user.name;
   }

   public static class User {
      @XmlAttribute public String id;
      @XmlAttribute public String name;
   }

   public static class BusinessRole {
      @XmlAttribute public String id;
      @XmlAttribute public String name;
      @XmlAttribute public String description;
   }
}

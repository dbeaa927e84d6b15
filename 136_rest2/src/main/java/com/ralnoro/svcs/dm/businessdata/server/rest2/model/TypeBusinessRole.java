/*
 * Flattens a term type's business role into a REST element with a string id, a name and a
 * description.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeBusinessRole;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class to represent a business role for a term type
 */
@XmlRootElement(name = "businessRole")
public class TypeBusinessRole {

   @XmlAttribute public String id;
   @XmlAttribute public String name;
   @XmlAttribute public String description;

   public static TypeBusinessRole fromBusinessRole(TermTypeBusinessRole ttrole) {
      TypeBusinessRole tbr = new TypeBusinessRole();
      // Reads the nested role, which must be non-null, and writes its numeric id as decimal text,
      // so 12 becomes "12".
      tbr.id = Integer.toString(ttrole.role.id);
      tbr.name = ttrole.role.name;
      tbr.description = ttrole.role.desc;
      return tbr;
   }
}

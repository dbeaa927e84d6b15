/*
 * Lists the two authority kinds, privilege and role, which JAXB writes as strings.
 */
package com.ralnoro.svcs.web.data.authorization;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum(String.class)
public enum AuthorityType {
  PRIVILEGE, ROLE;
}

/*
 * Three states for one permission, granted, denied or unset, which JAXB writes as strings.
 */
package com.ralnoro.svcs.web.data.authorization;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum(String.class)
public enum Permission {
  GRANTED, DENIED, UNSET;
}

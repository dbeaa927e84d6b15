/*
 * Tells user principals apart from group principals; JAXB writes the constant names as strings.
 */
package com.ralnoro.svcs.web.data.authorization;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum(String.class)
public enum PrincipalType {
  USER, GROUP;
}

/*
 * Holds one localised label. JAXB writes the locale as a required attribute and the text as the
 * element's content, for example a label with locale fr_FR wrapping Lire.
 */
package com.ralnoro.svcs.web.data.authorization;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlRootElement(name = "label")
public class AuthorizationLabel {
  @XmlAttribute(required = true)
  public String locale;

  @XmlValue
  public String value;

  public AuthorizationLabel() {
  }

  public AuthorizationLabel(String locale, String value) {
    this.locale = locale;
    this.value = value;
  }
}

/*
 * Collects localised labels as repeated label elements, along with a defaultLocale attribute that
 * stays en_US unless it is changed. The list constructor keeps the caller's list rather than
 * copying it.
 */
package com.ralnoro.svcs.web.data.authorization;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement(name = "labels")
public class AuthorizationLabels {

  @XmlElement(name = "label")
  public List<AuthorizationLabel> labels = new ArrayList<AuthorizationLabel>();

  @XmlAttribute
  public String defaultLocale = "en_US";

  public AuthorizationLabels() {
  }

  public AuthorizationLabels(List<AuthorizationLabel> labels) {
    this.labels = labels;
  }

}

/*
 * Request type for updating a preference. It wraps one PreferenceInfo that JAXB maps to the
 * Preference element through direct field access.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.PreferenceInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for UpdatePreferenceParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdatePreferenceParameters", propOrder = {
    "preference"
})
public class UpdatePreferenceParameters implements Serializable {
  private static final long serialVersionUID = 1L;
  // Preference overrides the package's service namespace with the model namespace, so the nested
  // PreferenceInfo is qualified there. The required flag marks the element mandatory in the
  // schema.
  @XmlElement(name = "Preference", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
  protected PreferenceInfo preference;

  public PreferenceInfo getPreference() {
    return preference;
  }

  public void setPreference(PreferenceInfo value) {
    this.preference = value;
  }
}

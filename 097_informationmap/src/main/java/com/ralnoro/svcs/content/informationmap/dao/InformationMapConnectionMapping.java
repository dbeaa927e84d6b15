package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping;

import java.util.Locale;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * A connection mapping for Information Maps.
 * </p>
 */
@Repository
@ConnectionType(typeNames = { "InformationMap", "InformationMap.Relational", "InformationMap.OLAP" })
public class InformationMapConnectionMapping extends AbstractOMRContentNodeConnectionMapping {

  // One fixed name is shared by every type listed in @ConnectionType, including the Relational and
  // OLAP variants.
  private static final String MAPPING_NAME = "Information Map";

  /**
   * Returns the type of object that this object links to.
   * 
   * @param locale
   *          the locale used to look up globalization text.
   */
  public String getTypeLabel(Locale locale) {
    // Only the label is localized; getMappingName always returns the same untranslated text.
    return RB.getStringResource("InformationMapConnectionMapping.TypeLabel.txt", locale);
  }

  /**
   * The name of the mapping.
   */
  public String getMappingName() {
    return MAPPING_NAME;
  }

}

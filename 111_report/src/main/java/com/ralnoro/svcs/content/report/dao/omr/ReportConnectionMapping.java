package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping;

import java.util.Locale;

import org.springframework.stereotype.Repository;

/** The report mapping for the Container Connection Manager */
@Repository
@ConnectionType(typeNames = {"Report", "Report.Image", "Report.Component"})
public class ReportConnectionMapping extends AbstractOMRContentNodeConnectionMapping {
	/**
	 * Returns the type label of the given connection.
	 * 
	 * @param locale The locale used to look up the label.
	 * @return The type label.
	 */
	public String getTypeLabel(Locale locale) {
    // Looks up the localized label in the package bundle.
    return RB.getStringResource("ReportConnectionMapping.Label.txt", locale);
  }

  /**
   * Returns the mapping name. 
   * 
   * @return The mapping name.
   */
  public String getMappingName() {
    // Also serves the Report.Image and Report.Component types named in the annotation.
    return "Report";
  }
}

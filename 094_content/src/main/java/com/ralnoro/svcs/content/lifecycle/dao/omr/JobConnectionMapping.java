/*
 * Provides the mapping for the Job connection type, named Job, with a type label looked up from
 * the resource bundle for the given locale; the rest of its behavior is inherited.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;

import java.util.Locale;

import org.springframework.stereotype.Repository;

/**
 * This class is a connection mapping implementation for Job connection types.
 */

@Repository
@ConnectionType (
  typeNames = "Job"
) 
public class JobConnectionMapping extends AbstractOMRContentNodeConnectionMapping {

	@Override
  public String getTypeLabel(Locale locale) {
		return RB.getStringResource("JobConnectionMapping.TypeLabel.txt", locale);
	}

	public String getMappingName() {
	    return "Job";
    }
	
}

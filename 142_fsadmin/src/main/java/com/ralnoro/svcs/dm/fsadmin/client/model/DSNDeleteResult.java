/*
 * Collects the names removed and the warnings raised by a data source name delete. Both lists
 * start empty and grow through the add methods, which append duplicates and nulls as given.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The data source names that a delete removed, and its warnings.
 */
public class DSNDeleteResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Initialised here, so the add methods meet a null list only if a caller reassigns the public
	 * field.
	 */
	public List<String> deletedDSNNames = new ArrayList<String>();
	public List<DetailedWarning> warnings = new ArrayList<DetailedWarning>();

	public void addDeletedDSNName(String name) {
		deletedDSNNames.add(name);
	}

	public void addWarning(DetailedWarning warning) {
		warnings.add(warning);
	}
}

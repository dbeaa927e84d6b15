/*
 * Mutable bean of extra table details, filled by setters after the no-argument constructor; fields
 * start null and only setLocation changes its input.
 */
package com.ralnoro.svcs.dm.shared.services.dao.model;

import java.util.Date;

/**
 * SupplementalTableMetadata contains additional information of a table
 * 
 */
public class SupplementalTableMetadata {

	private String tableName;
	private String location;
	/**
	 * The setter and getter share one Date object, so later changes to it show here.
	 */
	private Date modifiedDate;
	private String inputFormat;
	private String outputFormat;

	public SupplementalTableMetadata() {
	}

	public String getTableName() {
		return tableName;
	}

	public String getLocation() {
		return location;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public String getInputFormat() {
		return inputFormat;
	}

	public String getOutputFormat() {
		return outputFormat;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setLocation(final String location) {
	    // The literal text "null" becomes a real null, so setLocation("null") makes getLocation()
	    // return null; other strings are kept.
	    this.location = "null".equals(location) ? null : location;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate ;
	}

	public void setInputFormat(String inputFormat) {
		this.inputFormat = inputFormat;
	}

	public void setOutputFormat(String outputFormat) {
		this.outputFormat = outputFormat;
	}
}

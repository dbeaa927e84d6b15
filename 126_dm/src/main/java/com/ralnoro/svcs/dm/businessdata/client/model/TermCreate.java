/*
 * Carries the values for creating a term in public mutable fields, printed as one colon-joined
 * line.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

import java.util.Date;

public class TermCreate {
	public String name;
	public String versionLabel;
	public int parentID;
	public TermType termType;
	public Date createDate;
	public String userId;
	public boolean processRelationships;

	@Override
	public String toString() {
		// The first operand is a String, so each ':' is joined as text, not added as a number;
		// null fields print as null.
		return name+':'+versionLabel+':'+parentID+':'+termType+':'+userId+':'+processRelationships+':'+createDate;
	}
}

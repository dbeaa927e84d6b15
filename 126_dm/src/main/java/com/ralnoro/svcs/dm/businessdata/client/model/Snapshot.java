/*
 * Holds a snapshot's identity, audit fields and schema name in public mutable fields, and gives it
 * a short text form.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

import java.util.Date;

public class Snapshot {
	public int id;
	public String name;
	public String description;
	public String createdByID;
	public String createdByName;
	public Date createDate;
	public String updatedByID;
	public String updatedByName;
	public Date updateDate;
	public String schemaName;

	@Override
	public String toString() {
		// Prints only id and name: id 7 with name Q1 gives 7:Q1, and a null name prints as null.
		return new StringBuilder().append(id).append(':').append(name).toString();
	}
}

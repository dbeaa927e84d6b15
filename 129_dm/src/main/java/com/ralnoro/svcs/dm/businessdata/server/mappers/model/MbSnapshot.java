/*
 * Plain record of a stored snapshot's identity, schema, description and audit fields, printed as
 * "id:name".
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

import java.util.Date;

public class MbSnapshot {
	public int id;
	public String name;
	public String schemaName;
	public String description;
	public String createdByID;
	public Date createDate;
	public String updatedByID;
	public Date updateDate;
	
	@Override
	public String toString() {
		return id + ":" + name;
	}
}

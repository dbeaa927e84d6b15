/*
 * Holder for a database version string and id, with create and update times.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

public class MbDatabaseVersion {

	public String version;
	public String dbid;
	public java.util.Date createdDate;
	public java.util.Date updatedDate;
	
}

package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * A privilege on a data source name: an object privilege whose object is the data source name.
 */
public class DSNPrivilege extends ObjectPrivilege {

	public String dsnName;
}

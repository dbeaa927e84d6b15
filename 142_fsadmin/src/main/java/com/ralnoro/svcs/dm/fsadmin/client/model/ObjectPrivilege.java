package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A privilege on an object of a federation server (the server, a data service, catalog, schema, table or column): who granted it to whom, its name and type (GRANT, DENY), whether it may be passed on and whether it is inherited, and from where, and the row-level predicates that limit it.
 */
public class ObjectPrivilege implements Serializable {

	private static final long serialVersionUID = 1L;

	public String serverName;
	public String dataServiceName;
	public String catalogName;
	public String schemaName;
	public String objectName;
	public String columnName;
	public String grantorID;
	public String grantorName;
	public String grantorType;
	public String granteeID;
	public String grantee;
	public String granteeType;
	public String privilegeName;
	public String privilegeType;
	public String grantable;
	public String inherited;
	public int sourceObjectLevel;
	public String sourceGranteeID;
	public String sourceGrantee;
	public String sourceGranteeType;
	public String rlsUsed;
	public String[] RLSPredicates;
}

package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.client.model.values.ServiceType;
import java.io.Serializable;

/**
 * What a cache of a schema lacks to refresh: its destination, its owner and their logins and permissions.
 */
public class ValidateSchemaCacheInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;
	public String destCatalogName;
	public String destSchemaName;
	public String destOwner;
	public String destDataServiceName;
	public String destDomain;
	public ServiceType destServiceType;
	public boolean vsoHasCreateTableSpaceInDest;
	public boolean csoHasConnectInDataSvc;
	public String destOwnerOutboundLogin;
	public boolean lacksRequiredDestOutboundLogin;
	public String srcViewOutputLogin;
	public boolean lacksRequiredSrcOutboundLogin;
}

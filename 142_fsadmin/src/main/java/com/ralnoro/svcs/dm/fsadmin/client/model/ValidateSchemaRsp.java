package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.client.model.values.ServiceType;
import java.io.Serializable;
import java.util.List;

/**
 * Whether a schema can be used: its data service, owner, logins and permissions, and what its caches lack.
 */
public class ValidateSchemaRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public String dataServiceName;
	public String dataServiceDomain;
	public ServiceType dataServiceType;
	public String owner;
	public boolean hasOwner;
	public boolean hasConnectPermission;
	public String dataServiceLogin;
	public boolean lacksRequiredDataServiceLogin;
	public List<ValidateSchemaCacheInfo> cacheInfos;
}

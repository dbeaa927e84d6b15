package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * The results of the statements of an ExecuteSqlReq.
 */
public class ExecuteSqlRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;
	public String connId;
	public List<ExecuteSqlMetadata> sqlMetadataList;
	public boolean dataAltered;
	public boolean userCanceled;
}

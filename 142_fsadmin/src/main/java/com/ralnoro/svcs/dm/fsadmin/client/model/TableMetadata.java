package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A table of a data service as the database metadata describes it.
 */
public class TableMetadata implements Serializable {

	private static final long serialVersionUID = 1L;

	public String catalogName;
	public String schemaName;
	public String name;
	public String tableType;
	public String remarks;
	public String typesCatalog;
	public String typesSchema;
	public String typeName;
	public String columnIdentifier;
	public String refGeneration;
	public String security;
	public String service;
}

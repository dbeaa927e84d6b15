package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A clause of a cache definition: its text, whether FORCE ends it, and for a native clause (EXECUTE (...) BY catalog) the catalog it runs in.
 */
public class CacheDefinitionClause implements Serializable {

	private static final long serialVersionUID = 1L;

	public String clause;
	public boolean isForce;
	public boolean isNative;
	public String executeCatalog;
}

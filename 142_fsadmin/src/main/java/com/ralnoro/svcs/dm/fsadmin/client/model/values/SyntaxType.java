package com.ralnoro.svcs.dm.fsadmin.client.model.values;

/**
 * The SQL syntax of a data source name's connections.
 */
public enum SyntaxType {
	FEDSQL, NATIVESQL, SASDS2
}

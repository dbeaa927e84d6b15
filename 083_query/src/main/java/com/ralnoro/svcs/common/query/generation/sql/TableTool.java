/*
 * Immutable holder for one table reference in a generated query: the catalog, the schema and table
 * name (each in raw and quoted form), and the alias. The constructor fixes all values, and the
 * getters read them back; getSchema returns the raw schema name.
 */
package com.ralnoro.svcs.common.query.generation.sql;

/**
 * Tool for materializing a catalog.schema.name.
 *
 *
 */
public class TableTool {
	private final String catalog;
	private final String schemaName;
	private final String quotedSchemaName;
	private final String name;
	private final String quotedName;
	private final String alias;

	public TableTool(String catalog, String schemaName, String quotedSchemaName, String name, String quotedName, String alias) {

		this.catalog = catalog;
		this.schemaName = schemaName;
		this.quotedSchemaName = quotedSchemaName;
		this.name = name;
		this.quotedName = quotedName;
		this.alias = alias;
	}

	public String getName() {
		return name;
	}

	public String getQuotedName() {
		return quotedName;
	}

	public String getAlias() {
		return alias;
	}

	public String getSchema() {
		return schemaName;
	}

	public String getQuotedSchema() {
		return quotedSchemaName;
	}

	public String getCatalog() {
		return catalog;
	}
}

/*
 * Table description for Pig that adds a load function and a table definition to the schema, name,
 * quoted name and alias kept by TableTool.
 */
package com.ralnoro.svcs.common.query.generation.pig;

import com.ralnoro.svcs.common.query.generation.sql.TableTool;

public class PigTableTool extends TableTool
{
	private final String loadFunction;
	private final String tableDef;

	public PigTableTool(String schemaName, String name, String quotedName, String alias, String loadFunction, String tableDef) {
		// The first and third TableTool arguments are always blank strings for Pig tables.
		super("", schemaName, "", name, quotedName, alias);
		this.loadFunction = loadFunction;
		this.tableDef = tableDef;
	}

	public String getLoadFunction() {
		return loadFunction;
	}

	public String getTableDef() {
		return tableDef;
	}
}

/*
 * Turns a column config into its CREATE TABLE column text or its formatted name by delegating to
 * the config itself.
 */
package sas.svcs.dm.ddltranslator.objectdef;

import sas.svcs.dm.ddltranslator.columntypeconfig.ColumnTypeConfig;

public class ColumnToCreateTableColumnDefiniton {

	public String toColumnDefition(ColumnTypeConfig cc) {
		return cc.toSqlColumnDefition();
	}

	public String getFormattedColumnName(ColumnTypeConfig cc) {
		return cc.getFormattedName();
	}

}

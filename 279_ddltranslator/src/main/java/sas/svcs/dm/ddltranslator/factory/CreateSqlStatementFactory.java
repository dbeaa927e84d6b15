/*
 * Builds DROP TABLE and CREATE TABLE SQL text for a given database type. Table names come from the
 * shared name utility, and each column line comes from the column-definition converter, which
 * updateColumnToCreateTableColumnDefiniton can swap after construction. Columns are written in
 * ascending ordinal position, and Teradata targets get a MULTISET prefix instead of the plain
 * CREATE TABLE.
 */
package sas.svcs.dm.ddltranslator.factory;

import com.ralnoro.svcs.dm.ddltranslator.TableNameDefintion;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import sas.svcs.dm.ddltranslator.columntypeconfig.ColumnTypeConfig;
import sas.svcs.dm.ddltranslator.objectdef.ColumnToCreateTableColumnDefiniton;
import sas.svcs.dm.ddltranslator.objectdef.SimpleTableDefinition;
import sas.svcs.dm.ddltranslator.util.TableNameDefintionUtil;

public class CreateSqlStatementFactory {

	private ColumnToCreateTableColumnDefiniton _columnToCreateTableColumnDefiniton;
	private TableNameDefintionUtil _tableNameDefUtil;

	public CreateSqlStatementFactory(
			ColumnToCreateTableColumnDefiniton columnToCreateTableColumnDefiniton,
			TableNameDefintionUtil tableNameDefUtil) {
		_columnToCreateTableColumnDefiniton = columnToCreateTableColumnDefiniton;
		_tableNameDefUtil = tableNameDefUtil;
	}

	/**
	 * Replaces the converter used by later toCreateTableStatement calls, while the name utility
	 * stays fixed.
	 */
	public void updateColumnToCreateTableColumnDefiniton(
			ColumnToCreateTableColumnDefiniton columnToCreateTableColumnDefiniton) {
		this._columnToCreateTableColumnDefiniton = columnToCreateTableColumnDefiniton;
	}

	public String toDropTableStatement(String databaseType,
			TableNameDefintion tableNameDefiniton) {
		String quotedFullyQualifiedTableName;
		StringBuilder dropTableStringBuilder = new StringBuilder("DROP TABLE ");
		quotedFullyQualifiedTableName = _tableNameDefUtil
				.getConditionallyQuotedFullyQualifiedName(databaseType,
						tableNameDefiniton);
		dropTableStringBuilder.append(quotedFullyQualifiedTableName);
		return dropTableStringBuilder.toString();
	}

	/**
	 * tableConfig.getColumns() must be non-null, since size() is called on it. For columns with
	 * ordinal positions 2 and 1, the result is the prefix and name, then "\n(", "\n\t" plus the
	 * ordinal-1 definition, ",\n\t" plus the ordinal-2 definition, and finally "\n)". With no
	 * columns, it is just the prefix and name followed by "\n(\n)".
	 */
	public String toCreateTableStatement(String databaseType,
			SimpleTableDefinition tableConfig) {
		String quotedFullyQualifiedTableName;
		StringBuilder createTableStringBuilder = new StringBuilder(
				getCreateTableStatementPrefix(databaseType));
		quotedFullyQualifiedTableName = _tableNameDefUtil
				.getConditionallyQuotedFullyQualifiedName(databaseType,
						tableConfig.getTableNameDefintion());
		createTableStringBuilder.append(quotedFullyQualifiedTableName);
		createTableStringBuilder.append("\n(");
		List<ColumnTypeConfig> columns = tableConfig.getColumns();
		int numColumns = columns.size();
		if (numColumns > 0) {
			// Sorts the table definition's own list in place, so the caller sees the changed
			// column order too.
			Collections.sort(columns, new ColumnTypeConfigComparator());
			createTableStringBuilder.append("\n\t"
					+ _columnToCreateTableColumnDefiniton.toColumnDefition(columns.get(0)));
			// A comma goes before each column after the first, so none trails the last one.
			for (int i = 1; i < numColumns; i++) {
				createTableStringBuilder.append(",");
				createTableStringBuilder.append("\n\t"
						+ _columnToCreateTableColumnDefiniton.toColumnDefition(columns.get(i)));
			}
		}
		createTableStringBuilder.append("\n)");
		return createTableStringBuilder.toString();
	}

	static class ColumnTypeConfigComparator implements Comparator<ColumnTypeConfig> {
		@Override
		public int compare(ColumnTypeConfig lhs, ColumnTypeConfig rhs) {
			return lhs.getOrdinalPosition() - rhs.getOrdinalPosition();
		}
	}

	protected String getCreateTableStatementPrefix(String databaseType) {
		return _tableNameDefUtil.isTeradataDatabaseType(databaseType)
				? "CREATE MULTISET TABLE "
						: "CREATE TABLE ";
	}

}

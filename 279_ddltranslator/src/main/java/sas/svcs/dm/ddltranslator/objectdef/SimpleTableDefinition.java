/*
 * Holds a table name definition and its column configs, the input that CreateSqlStatementFactory
 * renders, and the getters return the held objects themselves.
 */
package sas.svcs.dm.ddltranslator.objectdef;

import com.ralnoro.svcs.dm.ddltranslator.TableNameDefintion;

import java.util.ArrayList;
import java.util.List;

import sas.svcs.dm.ddltranslator.columntypeconfig.ColumnTypeConfig;

public class SimpleTableDefinition {

	private TableNameDefintion _tableNameDef;
	private List<ColumnTypeConfig> _columns;

	public SimpleTableDefinition() {
		this(new TableNameDefintion(), new ArrayList<ColumnTypeConfig>());
	}

	/**
	 * Leaves the column list null, so setColumns must be called before the definition is rendered.
	 */
	public SimpleTableDefinition(TableNameDefintion tableNameDef) {
		this(tableNameDef, (List<ColumnTypeConfig>) null);
	}

	public SimpleTableDefinition(TableNameDefintion tableNameDef,
			List<ColumnTypeConfig> columns) {
		_tableNameDef = tableNameDef;
		_columns = columns;
	}

	/**
	 * Copies the name definition and builds a new list of the same column objects; that._columns
	 * must be non-null for the ArrayList copy.
	 */
	public SimpleTableDefinition(SimpleTableDefinition that) {
		this(new TableNameDefintion(that._tableNameDef),
				new ArrayList<ColumnTypeConfig>(that._columns));
	}

	public TableNameDefintion getTableNameDefintion() {
		return _tableNameDef;
	}

	public List<ColumnTypeConfig> getColumns() {
		return _columns;
	}

	public void setColumns(List<ColumnTypeConfig> columns) {
		_columns = columns;
	}

}

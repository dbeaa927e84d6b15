package com.ralnoro.svcs.federation.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows read from a table or a result set, with the table's definition and the metadata of its columns.
 * Each row holds one value per column, in column order.
 */
public class TableData extends BaseResult {

	private TableDefinition _definition;
	private TableMetadata _metadata;
	private List<Object[]> _rows = new ArrayList<Object[]>();

	public TableDefinition getDefinition() {
		return _definition;
	}

	public void setDefinition(TableDefinition definition) {
		_definition = definition;
	}

	public TableMetadata getMetadata() {
		return _metadata;
	}

	public void setMetadata(TableMetadata metadata) {
		_metadata = metadata;
	}

	public List<Object[]> getRows() {
		return _rows;
	}

	public void setRows(List<Object[]> rows) {
		_rows = rows;
	}

	public void addDataRow(Object[] row) {
		_rows.add(row);
	}

}

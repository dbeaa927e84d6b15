package com.ralnoro.svcs.federation.data.model;

/**
 * A result that carries rows: the table data read from a result set.
 */
public class BaseResultItemDefintion extends BaseResult {

	private TableData _tableData;

	public TableData getTableData() {
		return _tableData;
	}

	public void setTableData(TableData tableData) {
		_tableData = tableData;
	}

}

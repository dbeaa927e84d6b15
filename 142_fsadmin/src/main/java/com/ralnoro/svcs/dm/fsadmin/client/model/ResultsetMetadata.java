package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The columns and the rows of a result set that a statement gave.
 */
public class ResultsetMetadata implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<ColumnMetadata> columnMetaDataList;
	public List<ArrayList<Object>> resultSet;

	public ResultsetMetadata() {
	}

	public ResultsetMetadata(List<ColumnMetadata> columnMetaDataList, List<ArrayList<Object>> resultSet) {
		this.columnMetaDataList = columnMetaDataList;
		this.resultSet = resultSet;
	}
}

/*
 * Declares a contract for choosing match columns across tables or for one column of a table, and
 * for reading profile values from table metadata.
 */
package com.ralnoro.svcs.dm.shared.spi;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;

import java.util.List;
import java.util.Map;

public interface IColumnMatchingService {

	List<ColumnMeta> getMatchColumns(List<Table> tables);

	List<ColumnMeta> getProfileMatchColumns(ColumnMeta col, Table table);

	List<Map<String, String>> getProfileValues(List<TableMeta> metadata);
}

package com.ralnoro.svcs.federation.rest.model;

import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The metadata of a table: the number of its columns and the metadata of each.
 */
@XmlRootElement(name = "tableMetadata")
public class TableMeta extends AbstractRestResource {

	private int _columnCount;
	private List<ColumnMeta> _columns;

	@XmlElement(name = "columnCount", required = false)
	public int getColumnCount() {
		return _columnCount;
	}

	public void setColumnCount(int columnCount) {
		_columnCount = columnCount;
	}

	@XmlElementWrapper(name = "columns")
	@XmlElement(name = "column", required = false)
	public List<ColumnMeta> getColumns() {
		return _columns;
	}

	/**
	 * Takes a list of a subclass's columns too (data management's column metadata); columns of
	 * that kind are added to it through getColumns().
	 */
	@SuppressWarnings("unchecked")
	public void setColumns(List<? extends ColumnMeta> columns) {
		_columns = (List<ColumnMeta>) columns;
	}

	private static final long serialVersionUID = 1L;

}

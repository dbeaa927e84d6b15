/*
 * Holds a table's name, schema, catalog and an ordered list of column metadata appended through
 * addColumnMetadata. getColumnCount caches the list size on its first call and keeps returning it,
 * so columns added later are not counted unless setColumnCount sets the count again. The name flag
 * turns true only for a non-empty name.
 */
package com.ralnoro.svcs.federation.data.model;

import java.util.ArrayList;
import java.util.List;

public class TableMetadata 
{
	/**
	 * -1 means the count has not been computed yet, so getColumnCount fills it in from the list.
	 */
	private static final int DEFAULT_COLUMN_COUNT = -1;
	
	private int _columnCount = DEFAULT_COLUMN_COUNT;
	private String name;
	private String _schema = null;
	private String _catalog = null;
	

	private List<ColumnMetadata> columns = new ArrayList<ColumnMetadata>();
	
	private boolean isTableNameSet = false;
	
	public void addColumnMetadata(ColumnMetadata colMeta)
	{
		columns.add(colMeta);
	}
	
	public ColumnMetadata getColumnMetadata(int index)
	{
		int size = columns.size();
		// The check uses the size of the stored list; the list itself rejects any index outside
		// 0..size-1.
		if (index > size) {
			throw new ArrayIndexOutOfBoundsException(
					"index given is greater than known columns.");
		}
		return columns.get(index);
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
		
		// A null or empty name leaves the flag as it was, so an earlier true remains.
		if (null != this.name && this.name.length() > 0) {
			isTableNameSet = true;
		}
		
	}
	public boolean isTableNameSet() {
		return isTableNameSet;
	}
	public void setTableNameSet(boolean isTableNameSet) {
		this.isTableNameSet = isTableNameSet;
	}
	
	public int getColumnCount() {
		
		// Example: after three columns are added, the first call caches 3, and adding a fourth
		// column still reports 3.
		if (_columnCount == DEFAULT_COLUMN_COUNT) {
			_columnCount = columns.size();
		}
		return _columnCount;
	}
	
	public void setColumnCount(int columnCount) {
		this._columnCount = columnCount;
	}
	
	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("\nTableMetadata: [");
		buf.append(name);
		buf.append("](");
		// This uses the current list size rather than the cached count, so the two can differ.
		buf.append(columns.size());
		buf.append(")\n");
		for(ColumnMetadata col : columns) {
			buf.append(col.toString());
		}
		return buf.toString();
	}

	public String getSchema() {
		return _schema;
	}

	public void setSchema(String schema) {
		this._schema = schema;
	}

	public String getCatalog() {
		return _catalog;
	}

	public void setCatalog(String catalog) {
		this._catalog = catalog;
	}
}

/*
 * Mutable settings for one aggregation: the source column, the result column's name and type, the
 * aggregation held as an untyped object, a display label, and a validity flag for the new name.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

public class Aggregation implements IAggregation {

	private ColumnMeta _column;
	private String _newColumnName;
	/**
	 * Typed as Object, so a value of any type is kept as given, and readers must know what kind
	 * was stored.
	 */
	private Object _aggregation;
	private String _columnType;
	private String _aggregationLabel;
	/**
	 * Boxed so that it can be unset, and an unset value is reported as invalid.
	 */
	private Boolean _newColumnNameValid;

	@Override
	public ColumnMeta getColumn() {
		return _column;
	}

	@Override
	public void setColumn(ColumnMeta col) {
		_column = col;
	}

	@Override
	public String getNewColumnName() {
		return _newColumnName;
	}

	@Override
	public void setNewColumnName(String newName) {
		_newColumnName = newName;
	}

	@Override
	public Object getAggregation() {
		return _aggregation;
	}

	@Override
	public void setAggregation(Object aggregationName) {
		_aggregation = aggregationName;
	}

	@Override
	public String getColumnType() {
		return _columnType;
	}

	@Override
	public void setColumnType(String type) {
		_columnType = type;
	}

	@Override
	public String getAggregationLabel() {
		return _aggregationLabel;
	}

	@Override
	public void setAggregationLabel(String label) {
		_aggregationLabel = label;
	}

	@Override
	public boolean getNewColumnNameValid() {
		// Boolean.TRUE.equals maps both null and FALSE to false, so a new object returns false
		// instead of throwing on unboxing.
		return Boolean.TRUE.equals(_newColumnNameValid);
	}

	@Override
	public void setNewColumnNameValid(boolean bool) {
		_newColumnNameValid = bool;
	}

}

/*
 * Rewrites column metadata to a target type name and display size, with the string type and length
 * taken from Spring property values. convertCleanseColumnsToString picks a length for each cleanse
 * column and hands its column to convertColumnToType, which changes and logs only columns that
 * differ from the target. The injected fields must be populated by the container before any
 * conversion runs.
 */
package com.ralnoro.dm.datadirector.model.conversion.util;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.datadirector.spi.model.ui.ICleanseColumn;
import com.ralnoro.dm.datadirector.spi.model.ui.Standard;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;

/**
 * Provides utilities for converting architect-related models to their HI model
 * equivalents
 * 
 * 
 */
public final class ArchitectConversionUtil {
	
	@Log
	private Logger _logger;
	
	/**
	 * Falls back to VARCHAR when the property is not set.
	 */
	@Value("@{sas.dm.hive.column.type.string.default:VARCHAR}")
	private String _defaultStringColumnType;
	
	/**
	 * Falls back to 255 when the property is not set.
	 */
	@Value("@{sas.dm.hive.column.length.string.default:255}")
	private int _defaultStringColumnLength;

	/**
	 * Converts the columns of the specified cleanse columns to the default
	 * string type
	 * 
	 * @param cleanseCol
	 *            the cleanse columns to convert
	 */
	public void convertCleanseColumnsToString(List<ICleanseColumn> cleanseCol) {
		if (cleanseCol != null) {
			for (ICleanseColumn col : cleanseCol) {
				// Null entries are skipped, so a list with gaps still converts the rest.
				if (col == null) continue;
				int length = getDefaultStringColumnLength();
				// A Standard column keeps its own character limit, so a limit of 50 yields type
				// VARCHAR with length 50 instead of 255.
				if (col instanceof Standard) {
					length = ((Standard)col).getCharacterLimit();
				} 
				convertColumnToType(col.getColumn(), getDefaultStringColumnType(), length);
			}
		}
	}

	/**
	 * @return the _defaultStringColumnType
	 */
	public String getDefaultStringColumnType() {
		return this._defaultStringColumnType;
	}
	
	/**
	 * @return the _defaultStringColumnLength
	 */
	public int getDefaultStringColumnLength() {
		return this._defaultStringColumnLength;
	}
	
	public void convertColumnsToType(List<ColumnMeta> columns, String type, int length) {
		// The list itself must not be null, or the loop throws a NullPointerException.
		for (ColumnMeta column : columns) {
			convertColumnToType(column, type, length);
			if (column != null && type != null
					&& (!type.equals(column.getTypeName()) || length != column.getDisplaySize())) {
				// not the column type we want
				this._logger.debug("Converting column {} from type {} with length {} to type {} with length {}", column.getName(), column.getTypeName(), column.getDisplaySize(), type, length);
				column.setTypeName(type);
				column.setDisplaySize(length);
			}
		}
	}
	
	public void convertColumnToType(ColumnMeta column, String type, int length) {
		// A null column or null type leaves the column unchanged.
		if (column != null && type != null) {
			// Both type and length must already match to skip; VARCHAR at 255 requested as VARCHAR
			// at 100 is still rewritten.
			if (type.equals(column.getTypeName()) && length == column.getDisplaySize()) {
				// already the requested type and length
				return;				
			}
			this._logger.debug("Converting column {} from type {} with length {} to type {} with length {}", column.getName(), column.getTypeName(), column.getDisplaySize(), type, length);
			column.setTypeName(type);
			column.setDisplaySize(length);
		}
	}	
}

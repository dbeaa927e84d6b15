/*
 * Describes one partitioning column: the column itself, its name, and an optional boundary value
 * with its comparison operator, both as plain strings. Instances come either from the fluent
 * Builder, whose constructor path copies the column's name so it need not be set twice, or from
 * the no-arg constructor plus setters during deserialization.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A column that is used to partition the rows of a table.
 * 
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlRootElement
public class PartitionColumnDto extends BaseDto {
	/**
	 * Holds the value set by Builder.setValue and read back through getColumnValue; the field name
	 * and the accessor names differ.
	 */
	protected String columnRangeValue; // optional
	protected String columnName;
	protected ColumnDto column;
	protected String columnRangeValueOperator;

	static final private long serialVersionUID = 1L;
	
	/**
	 * Collects the column, value and operator; build() passes the builder itself to the Builder
	 * constructor below.
	 */
	public static class Builder extends _Builder<PartitionColumnDto, Builder> {
		protected ColumnDto column;
		protected String value;
		protected String valueRangeOperator;
		
		@Override
		public PartitionColumnDto build() {
			return new PartitionColumnDto(this);
		}
		
		public Builder defineColumn(ColumnDto column) {
			this.column = column;
			return this;
		}
		
		public Builder setValue(String value) {
			this.value = value;
			return this;
		}

		public Builder setValueOperator(String valueOperator) {
			this.valueRangeOperator = valueOperator;
			return this;
		}

		/**
		 * Accepts the interface type but casts to ColumnDto, so any other implementation throws
		 * ClassCastException here.
		 */
		public Builder defineColumn(ColumnDtoInterface iColumn) {
			this.column = (ColumnDto)iColumn;
			return this;
		}
	}
	
	public PartitionColumnDto() {
		super();
	}

	public PartitionColumnDto(Builder builder) {
		super(builder);
		ColumnDto col = builder.column;
		// With no column defined, column and columnName stay null while value and operator are
		// still copied.
		if (col != null) {
			this.setColumn(col);
			this.setColumnName(col.getName());
		}
		this.setColumnValue(builder.value);
		this.setValueOperator(builder.valueRangeOperator);
	}

	/**
	 * 
	 * @return The partition column.
	 */
	public ColumnDto getColumn() {
		return this.column;
	}
	
	public void setColumn(ColumnDto column) {
		this.column = column;
	}

	/**
	 * 
	 * @return String That contains the partition column name.
	 */
	public String getColumnName() {
		return this.columnName;
	}

	public void setColumnName(final String columnName) {
		this.columnName = columnName;
	}

	/**
	 * 
	 * @return String That contains the column value option.
	 */
	public String getColumnValue() {
		return this.columnRangeValue;

	}

	public void setColumnValue(final String value) {
		columnRangeValue = value;
	}

	public String getValueOperator() {
		return this.columnRangeValueOperator;
	}

	public void setValueOperator(final String valueOperator) {
		this.columnRangeValueOperator = valueOperator;
	}

}

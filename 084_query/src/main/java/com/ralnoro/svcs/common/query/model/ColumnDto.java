/*
 * Column metadata DTO: the name and description from MetadataDto, plus display size, expression
 * type, type name, type length, label and the data source the column belongs to. The public
 * Builder offers constructors for common combinations. It inherits optionalMetadata() and build()
 * from the generic _Builder, whose build() hands itself to the private constructor, which copies
 * every builder field through the setters. Jackson maps the "objectType" property to this class or
 * OMRColumnDto, and XmlSeeAlso registers the listed table and selection types with JAXB.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso( { TableDto.class, OMRTableDto.class, DataSelectionDto.class } )
@JsonSubTypes({@JsonSubTypes.Type(value=OMRColumnDto.class, name="OMRColumnDto"),
			  })
public class ColumnDto extends MetadataDto implements ColumnDtoInterface, ValueDtoInterface {

	private static final long serialVersionUID = 1L;
	private int displaySize;
	private int expressionType;
	private String typeName;
	private String typeLen;
	private String label;
	private DataSourceDtoInterface dataSource;

	public static class Builder extends
			ColumnDto._Builder<ColumnDto, ColumnDto.Builder> {

		public Builder(String name) {
			this.name = name;
		}

		/**
		 * The only constructor that sets a label, which is kept separate from the column name; the
		 * other constructors leave the label null unless optionalMetadata() is called.
		 */
		public Builder(String columnLabel, String columnName, DataSourceDtoInterface dataSource) {
			this.label = columnLabel;
			this.name = columnName;
			this.dataSource = dataSource;
		}

		public Builder(String columnName, DataSourceDtoInterface dataSource) {
			this.name = columnName;
			this.dataSource = dataSource;
		}
		
		/**
		 * Builds a TableDto from the table and schema names and uses it as the data source, so the
		 * caller does not have to build the table first; the four-argument form below adds a
		 * catalog.
		 */
		public Builder(String columnName, String tableName, String schemaName) {
			this.name = columnName;
			TableDto table = (new TableDto.Builder(tableName, schemaName)).build();
			this.dataSource = table;
		}
		
		public Builder(String columnName, String tableName, String schemaName, String catalogName) {
			this.name = columnName;
			TableDto table = (new TableDto.Builder(tableName, schemaName, catalogName)).build();
			this.dataSource = table;
		}
		
		/**
		 * Sets the type name but leaves dataSource null.
		 */
		public Builder(String columnName, String typeName){
			this.name = columnName;
			this.typeName = typeName;
		}

	}

	// WHAT is the type that build() returns, and HOW is the concrete builder type returned by
	// fluent methods, so chained calls on a subclass builder keep that subclass type. No method
	// here sets typeLen, so built columns carry null for it unless a subclass builder assigns the
	// field.
	protected static class _Builder<WHAT extends ColumnDto, HOW extends _Builder<?, ?>>
			extends MetadataDto._Builder<WHAT, HOW> {
		protected int displaySize;
		protected String typeName;
		protected int expressionType;
		protected String label;
		protected DataSourceDtoInterface dataSource;
		protected String typeLen;

		/**
		 * Sets five optional values in one call and overwrites the description held by
		 * MetadataDto._Builder. If this is never called, displaySize and expressionType stay 0 and
		 * the strings stay null.
		 */
		public HOW optionalMetadata(int displaySize, String typeName,
				int expressionType, String label, String description) {
			this.displaySize = displaySize;
			this.typeName = typeName;
			this.expressionType = expressionType;
			this.label = label;
			this.description = description;

			return (HOW) this;
		}

		/**
		 * Always constructs a plain ColumnDto and then casts it to WHAT. A subclass builder whose
		 * WHAT is a narrower type therefore needs its own build().
		 */
		@Override
		public WHAT build() {
			return (WHAT) new ColumnDto(this);
		}

	}

	public ColumnDto() {
	};

	// Private, so builder-based construction goes only through _Builder.build(). The public
	// no-argument constructor is the one JAXB and Jackson instantiate.
	private ColumnDto(_Builder<?, ?> builder) {
		setName(builder.name);
		setDescription(builder.description);
		setDisplaySize(builder.displaySize);
		setExpressionType(builder.expressionType);
		setTypeName(builder.typeName);
		setTypeLen(builder.typeLen);
		setLabel(builder.label);
		setDataSource(builder.dataSource);
	}

	public int getDisplaySize() {
		return displaySize;
	}

	public void setDisplaySize(int displaySize) {
		this.displaySize = displaySize;
	}
	
	@Override
	public int getExpressionType() {
		return expressionType;
	}

	@Override
	public void setExpressionType(int expressionType) {
		this.expressionType = expressionType;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public DataSourceDtoInterface getDataSource() {
		return dataSource;
	}

	@Override
	public void setDataSource(DataSourceDtoInterface dataSource) {
		this.dataSource = dataSource;
	}

	public String getTypeLen() {
		return typeLen;
	}

	public void setTypeLen(String typeLen) {
		this.typeLen = typeLen;
	}

}

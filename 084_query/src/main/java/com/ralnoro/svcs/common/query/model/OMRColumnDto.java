/*
 * Holds one column's metadata: the inherited column fields plus a DBMS length, a SAS format, a SAS
 * name and a SAS type, all built through a fluent Builder. A Builder starts with a column name and
 * either a ready OMRTableDto or the table, library and optional server-context names, from which
 * it builds the table itself. Setters or optionalMetadata then fill in the rest, and build copies
 * everything into a new instance. The public no-argument constructor lets JAX-B and Jackson create
 * the object and fill it through its setters, and Jackson writes the type name into the objectType
 * property.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class OMRColumnDto extends ColumnDto
{
	private int    dbmsLength;
	private String sasFormat;
	private String sasName;
	private String sasType;

	private static final long serialVersionUID = 1L;

	/**
	 * Builder fields start at Java defaults, so any field left unset reaches the built column as 0
	 * or null.
	 */
	public static class Builder extends ColumnDto._Builder<OMRColumnDto,OMRColumnDto.Builder>
	{
		// Extended elements
		private int    dbmsLength;
		private String sasFormat;
		private String sasName;
		private String sasType;
		private String id;

		public Builder( String columnName, OMRTableDto omrTableDto )
		{
			this.name       = columnName;
			this.dataSource = omrTableDto;
		}

		public Builder( String columnName, String tableName, String libraryName )
		{
			this.name       = columnName;
			// Builds a table whose library has no server context; OMRTableDto.Builder decides how
			// that library is named.
			this.dataSource = new OMRTableDto.Builder(tableName, libraryName).build();
		}

		public Builder( String columnName, String tableName, String libraryName, String serverContextName )
		{
			this.name       = columnName;
			this.dataSource = new OMRTableDto.Builder(tableName, libraryName, serverContextName).build();
		}

		public OMRColumnDto.Builder optionalMetadata( int displaySize, String typeName, int expressionType, String label, String description, int dbmsLength, String sasFormat, String sasName, String sasType, String id )
		{
			// Fills the inherited fields first, then delegates to omrOptionalMetadata, so both
			// entry points set the OMR fields the same way.
			super.optionalMetadata(displaySize, typeName, expressionType, label, description);
			return omrOptionalMetadata( dbmsLength, sasFormat, sasName, sasType, id);
		}

		public OMRColumnDto.Builder omrOptionalMetadata( int dbmsLength, String sasFormat, String sasName, String sasType, String id )
		{
			this.dbmsLength = dbmsLength;
			this.sasFormat = sasFormat;
			this.sasName = sasName;
			this.sasType = sasType;
			this.id = id;
			return this;
		}

		public OMRColumnDto.Builder dbmsLength(int dbmsLength)
		{
			this.dbmsLength = dbmsLength;
			return this;
		}

		public OMRColumnDto.Builder sasFormat(String sasFormat)
		{
			this.sasFormat = sasFormat;
			return this;
		}

		public OMRColumnDto.Builder sasName(String sasName)
		{
			this.sasName = sasName;
			return this;
		}

		public OMRColumnDto.Builder sasType(String sasType)
		{
			this.sasType = sasType;
			return this;
		}

		/**
		 * Stored in this builder's own id field, which the private constructor copies with setId.
		 */
		@Override
		public OMRColumnDto.Builder id(String id)
		{
			this.id = id;
			return this;
		}

		@Override
		public OMRColumnDto build()
		{
			return new OMRColumnDto( this );
		}
	}

	// JAX-B
	public OMRColumnDto()
	{
		super();
	}

	/**
	 * Copies every builder field through setters; a builder field added later must also be copied
	 * here, or the built column drops it without any error.
	 */
	private OMRColumnDto( OMRColumnDto.Builder builder )
	{
		this.setName(builder.name);
		this.setDataSource(builder.dataSource);
		this.setDescription(builder.description);
		this.setDisplaySize(builder.displaySize);
		this.setExpressionType(builder.expressionType);
		this.setTypeName(builder.typeName);
		this.setLabel(builder.label);
		this.setDbmsLength(builder.dbmsLength);
		this.setSasFormat(builder.sasFormat);
		this.setSasName(builder.sasName);
		this.setSasType(builder.sasType);
		this.setId(builder.id);
	}

	public int getDbmsLength()
	{
		return dbmsLength;
	}

	public void setDbmsLength(int dbmsLength)
	{
		this.dbmsLength = dbmsLength;
	}

	public String getSasFormat()
	{
		return sasFormat;
	}

	public void setSasFormat(String sasFormat)
	{
		this.sasFormat = sasFormat;
	}

	public String getSasName()
	{
		return sasName;
	}

	public void setSasName(String sasName)
	{
		this.sasName = sasName;
	}

	public String getSasType()
	{
		return sasType;
	}

	public void setSasType(String sasType)
	{
		this.sasType = sasType;
	}
}

/*
 * Describes a database schema with an optional catalog and schema name, and is the base for the
 * libref and library types named in JsonSubTypes. Those entries map each objectType value to its
 * class when JSON is read. The builders fill the catalog and schema name, and the constructor
 * copies them after the parent builder state. Equality and hashing rely only on the inherited
 * name, and subclasses that don't override them inherit this.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A database schema
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonSubTypes(
{
		@JsonSubTypes.Type(value = com.ralnoro.svcs.common.query.model.SasLibrefDto.class, name = "SasLibrefDto"),
		@JsonSubTypes.Type(value = com.ralnoro.svcs.common.query.model.OMRLibraryDto.class, name = "OMRLibraryDto"),
		@JsonSubTypes.Type(value = com.ralnoro.svcs.common.query.model.HadoopLibrefDto.class, name = "HadoopLibrefDto"),
		@JsonSubTypes.Type(value = com.ralnoro.svcs.common.query.model.SasiolaLibrefDto.class, name = "SasiolaLibrefDto"),
		@JsonSubTypes.Type(value = com.ralnoro.svcs.common.query.model.PigSchemaDto.class, name = "PigSchemaDto") })
@XmlRootElement
public class SchemaDto extends MetadataDto
{
	public static class Builder extends _Builder<SchemaDto, Builder>
	{
		public Builder()
		{
		}

		/**
		 * The same string becomes both the inherited name and schemaName.
		 */
		public Builder(String schemaName)
		{
			this.name = schemaName;
			this.schemaName(schemaName);
		}

		// Creates a schema given schemaName and catalogName
		public Builder(String schemaName, String catalogName)
		{
			// The catalog is a new CatalogDto with only its name set.
			this.name = schemaName;
			this.schemaName(schemaName);
			CatalogDto catalog = new CatalogDto();
			catalog.setName(catalogName);
			this.catalog(catalog);
		}
	}

	protected static class _Builder<WHAT extends SchemaDto, HOW extends _Builder<?, ?>> extends MetadataDto._Builder<WHAT, HOW>

	{
		private CatalogDto catalog;
		private String schemaName;

		@Override
		public WHAT build()
		{
			return (WHAT) new SchemaDto(this);
		}

		public HOW catalog(CatalogDto catalog)
		{
			this.catalog = catalog;
			return (HOW) this;
		}

		public HOW schemaName(String schemaName)
		{
			this.schemaName = schemaName;
			return (HOW) this;
		}
	}

	private static final long serialVersionUID = 1L;

	private CatalogDto catalog;
	private String schemaName;

	public SchemaDto()
	{

	}

	public SchemaDto(_Builder<?, ?> builder)
	{
		super(builder);
		this.catalog = builder.catalog;
		this.schemaName = builder.schemaName;
	}

	public CatalogDto getCatalog()
	{
		return catalog;
	}

	public void setCatalog(CatalogDto catalog)
	{
		this.catalog = catalog;
	}

	public String getSchemaName()
	{
		return schemaName;
	}

	public void setSchemaName(String schemaName)
	{
		this.schemaName = schemaName;
	}

	/**
	 * Equality is based on name comparison, not {@link Object#equals(Object)}.
	 */
	@Override
	@JsonIgnore
	public boolean equals(Object o)
	{
		if (o == this) // check for same object
		{
			return true;
		}
		if (!(o instanceof SchemaDto)) // instanceof checks for null
		{
			return false;
		}
		// Because the test is instanceof SchemaDto, a SchemaDto and a SasLibrefDto with the same
		// name compare equal, as do objects of two different subclasses.
		SchemaDto o2 = (SchemaDto) o;
		// equal when the names are equal
		boolean isEqual = getName() == null ? o2.getName() == null : getName().equals(o2.getName());
		return isEqual;
	}

	/**
	 * Hash-code is based on name.
	 */
	@Override
	@JsonIgnore
	public int hashCode()
	{
		// Example: a name whose hashCode is 97 gives 17*31 + 31*97 = 3534; int arithmetic wraps
		// silently on overflow.
		int result = 17;
		result = 31 * result + (getName() == null ? 0 : 31 * getName().hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		// Example: name "s" with a null schemaName gives "SchemaDto [getName()=s]", and with
		// schemaName "t" it gives "SchemaDto [getName()=s, getSchemaName=t]".
		return "SchemaDto [getName()=" + getName() + (schemaName != null ? ", getSchemaName=" + schemaName : "") + "]";
	}
}

/*
 * Identifies a table by name, an optional schema that may carry a catalog, an alias and a
 * Properties set of options. The generic _Builder holds schema, alias and options and returns HOW
 * from each chained call so subclass builders keep their own type. The concrete Builder only adds
 * constructors that build SchemaDto and CatalogDto from plain names. TableDto(_Builder) lets the
 * parent copy the metadata fields, then copies these three. Jackson resolves OMRTableDto and
 * PigTableDto through the objectType property.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Properties;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@JsonSubTypes({ @JsonSubTypes.Type(value = OMRTableDto.class, name = "OMRTableDto"),
		@JsonSubTypes.Type(value = PigTableDto.class, name="PigTableDto")  })
@XmlSeeAlso({ PigSchemaDto.class, SasLibrefDto.class, HadoopLibrefDto.class, OMRLibraryDto.class, 
	SasiolaLibrefDto.class})

public class TableDto extends MetadataDto implements DataSourceDtoInterface {
	private static final long serialVersionUID = 1L;
		private SchemaDto schema;

	private Properties options;
	private String alias;
	
	public static class Builder extends _Builder<TableDto, Builder> {
		
		/**
		 * Sets only the name, so the schema stays null unless a subclass sets it.
		 */
		protected Builder(String tableName) {
			this.name = tableName;
		}
		
		public Builder(String tableName, String schemaName) {
			this.name = tableName;
			this.schema = new SchemaDto();
			this.schema.setName(schemaName);
	
		}
		
		/**
		 * The catalog is attached to the new schema, not to the table, giving table → schema →
		 * catalog.
		 */
		public Builder(String tableName, String schemaName, String catalogName) {
			this.name = tableName;
			
			CatalogDto catalogDto = new CatalogDto();
			catalogDto.setName(catalogName);
			
			this.schema = new SchemaDto();
			this.schema.setName(schemaName);
    	    this.schema.setCatalog(catalogDto);
		}
		
		/**
		 * The given schema is stored as-is and may be null.
		 */
		public Builder(String name, SchemaDto schemaDto) {
			this.name = name;
			this.schema = schemaDto;
		}
	} // end Builder
	// WHAT is the type build returns and HOW is the builder type that chained calls return. The
	// unchecked casts to HOW hold only when a subclass passes its own builder class as HOW.
	protected static class _Builder<WHAT extends TableDto, 
	HOW extends _Builder<?, ?>> extends MetadataDto._Builder<WHAT, HOW> {
		protected SchemaDto schema;
		protected Properties options;
		protected String alias;
		
		protected void setOption(String optionName, String optionValue) {
			// Created lazily, so a table built without any option call keeps null options, and
			// getOptions can return null.
			if (options == null) {
				options = new Properties();
			}
			// Setting the same option name again replaces its earlier value.
			options.setProperty(optionName, optionValue);
		}
		
		public HOW option(String optionName, String optionValue) {
			setOption(optionName, optionValue);
			return (HOW)this;
		}
		
		public HOW alias(String alias) {
			this.alias = alias;
			return (HOW)this;
		}
		
		@Override
		public WHAT build() {
			// Always constructs a plain TableDto whatever WHAT is, so a builder that names a
			// narrower WHAT gets that type only by overriding build.
			return (WHAT)new TableDto(this);
		}
	} // end _Builder
	
	public TableDto() {
		super();
	}

	public TableDto(_Builder<?, ?> builder) {
		super(builder);
		this.setSchema(builder.schema);
		this.setAlias(builder.alias);
		this.setOptions(builder.options);
	}

	public SchemaDto getSchema() {
		return schema;
	}

	public void setSchema(SchemaDto schema) {
		this.schema = schema;
	}

	public Properties getOptions() {
		return options;
	}

	public void setOptions(Properties options) {
		this.options = options;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	// Tables are equal when schema, name and alias all match, with null matching only null.
	// Options and inherited metadata are not compared. Schema equality depends on
	// SchemaDto.equals.
	@Override
	@JsonIgnore
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// With instanceof, a subclass instance can equal a plain TableDto that has the same three
		// fields.
		if (!(o instanceof TableDto)) {
			return false;
		}
		TableDto o2 = ((TableDto) o);
		boolean isEqual = true;

		if (isEqual)
			isEqual = getSchema() == null ? o2.getSchema() == null : getSchema().equals(o2.getSchema());

		if (isEqual)
			isEqual = getName() == null ? o2.getName() == null : getName().equals(o2.getName());

		if (isEqual)
			isEqual = getAlias() == null ? o2.getAlias() == null : getAlias().equals(o2.getAlias());

		return isEqual;
	}

	@Override
	@JsonIgnore
	public int hashCode() {
		// Hashes the same three fields as equals, which keeps equal tables in the same hash
		// bucket. With all three null the result is 17·31·31·31 = 506447. The name's hash is
		// multiplied by an extra 31 before it is added.
		int result = 17;

		result = 31 * result + (getAlias() == null ? 0 : getAlias().hashCode());
		result = 31 * result + (getSchema() == null ? 0 : getSchema().hashCode());
		result = 31 * result + (getName() == null ? 0 : 31 * getName().hashCode());

		return result;

	}

	@Override
	public String toString() {
		// The alias part is added only when an alias is set.
		return "TableDto [getName()=" + getName() + ", getSchema()=" + getSchema()
				+ (getAlias() == null ? "" : ", getAlias()=" + getAlias()) + "]";
	}
}

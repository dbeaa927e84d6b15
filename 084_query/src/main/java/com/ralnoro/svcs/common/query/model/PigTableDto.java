/*
 * Holds a table definition string alongside the name, schema and alias inherited from TableDto. It
 * is written to JSON with its type name in an objectType property and to XML as a root element.
 * Instances come either from the nested builder or from the no-argument constructor plus setters.
 * Equality compares name, schema, definition and alias by value.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlRootElement
public class PigTableDto extends TableDto {
	private static final long serialVersionUID = 1L;

	private String tableDefinition;

	static public class Builder extends TableDto._Builder<PigTableDto, Builder> {
		private String tableDefinition;

		public Builder(String tableName, PigSchemaDto pigSchema) {
			name = tableName;
			schema = pigSchema;
		}

		/**
		 * Makes a schema that holds only the given name, so callers without a schema object still
		 * get a non-null schema.
		 */
		public Builder(String tableName, String schemaName) {
			name = tableName;
			schema = new PigSchemaDto();
			schema.setName(schemaName);
		}

		public Builder tableDefinition(String val) {
			tableDefinition = val;
			return this;
		}

		@Override
		public PigTableDto build() {
			return new PigTableDto(this);
		}
	}

	public PigTableDto() {
	}

	/**
	 * Copies through the setters, so a builder that never called tableDefinition yields a null
	 * definition.
	 */
	public PigTableDto(Builder builder) {
		setName(builder.name);
		setSchema(builder.schema);
		setTableDefinition(builder.tableDefinition);
	}

	public String getTableDefinition() {
		return tableDefinition;
	}

	public void setTableDefinition(String tableDefinition) {
		this.tableDefinition = tableDefinition;
	}

	@JsonIgnore
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PigTableDto))
			return false;

		PigTableDto o2 = (PigTableDto) o;

		boolean isEqual;
		// Each later check runs only while the earlier ones matched, and two nulls count as equal.
		isEqual = (getName() == null ? o2.getName() == null : getName().equals(o2.getName()));
		if (isEqual) {
			isEqual = (getSchema() == null ? o2.getSchema() == null : getSchema().equals(o2.getSchema()));
		}
		if (isEqual) {
			isEqual = (getTableDefinition() == null ? o2.getTableDefinition() == null
					: getTableDefinition().equals(o2.getTableDefinition()));
		}
		if (isEqual) {
			isEqual = (getAlias() == null ? o2.getAlias() == null : getAlias().equals(o2.getAlias()));
		}

		return isEqual;
	}

	@JsonIgnore
	@Override
	public int hashCode() {
		// Alias is left out of the hash. Equal objects still hash alike, because equality also
		// requires matching aliases, but DTOs that differ only in alias collide.
		int result = 17;
		result = 31 * result + (getName() == null ? 0 : getName().hashCode());
		result = 31 * result + (getSchema() == null ? 0 : getSchema().hashCode());
		result = 31 * result + (getTableDefinition() == null ? 0 : getTableDefinition().hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Alias is shown only when set; for example, name T with no alias ends in
		// "PigTableDto[T]", with the schema's own text in front.
		return getSchema() + " PigTableDto[" + getName() + (getAlias() == null ? "" : ", getAlias()=" + getAlias())
				+ "]";
	}

}

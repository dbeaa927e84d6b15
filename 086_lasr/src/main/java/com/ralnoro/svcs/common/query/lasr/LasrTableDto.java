/*
 * Table metadata DTO that extends TableDto with an owner, a label and two doubles, creationSasDT
 * and modificationSasDT. It serializes to JSON with an "objectType" type property and to XML as a
 * root element. Equality checks name, schema, owner and alias in that order and stops at the first
 * mismatch. The hash uses only name, schema and owner; it stays consistent because equal tables
 * agree on those three.
 */
package com.ralnoro.svcs.common.query.lasr;

import com.ralnoro.svcs.common.query.model.TableDto;

import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.codehaus.jackson.annotate.JsonTypeInfo.As;
import org.codehaus.jackson.annotate.JsonTypeInfo.Id;

@JsonTypeInfo(use = Id.NAME, include = As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class LasrTableDto extends TableDto {

	private static final long serialVersionUID = 1L;

	private String owner;
	private String label;
	/**
	 * Both timestamps default to 0.0 when the no-arg constructor is used and the setters are never
	 * called.
	 */
	private double creationSasDT;
	private double modificationSasDT;

	public LasrTableDto() {
	}

	/**
	 * Sets the inherited name, id, description and schema through TableDto setters. It stores
	 * label, owner and the two times in this class's own fields; alias is left unset.
	 */
	public LasrTableDto(String tableName, String id, String label, String description, String owner, double creationTime, double modificationTime, LasrSchemaDto schemaDto) {
		setName(tableName);
		setId(id);
		setDescription(description);
		setSchema(schemaDto);
		setOwner(owner);
		setLabel(label);
		setCreationSasDT(creationTime);
		setModificationSasDT(modificationTime);
	}

	public String getOwner() {
		return owner;
	}
	
	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public double getCreationSasDT() {
		return creationSasDT;
	}

	public void setCreationSasDT(double creationSasDT) {
		this.creationSasDT = creationSasDT;
	}

	public double getModificationSasDT() {
		return modificationSasDT;
	}

	public void setModificationSasDT(double modificationSasDT) {
		this.modificationSasDT = modificationSasDT;
	}

	@Override
	@JsonIgnore
	public boolean equals(Object o) {
		if (o == this)
			return true;
		// The instanceof check lets a subclass instance compare equal to a LasrTableDto when all
		// four fields match.
		if (!(o instanceof LasrTableDto))
			return false;
		LasrTableDto o2 = (LasrTableDto) o;
		boolean isEqual = getName() == null ? o2.getName() == null
				: getName().equals(o2.getName());
		if (isEqual)
			isEqual = getSchema() == null ? o2.getSchema() == null
					: getSchema().equals(o2.getSchema());
		if (isEqual)
			isEqual = getOwner() == null ? o2.getOwner() == null
					: getOwner().equals(o2.getOwner());
		// Alias is compared but not hashed, so two tables that differ only in alias are unequal
		// yet share a hash code.
		if (isEqual)
			isEqual = getAlias() == null ? o2.getAlias() == null
					: getAlias().equals(o2.getAlias());
		return isEqual;
	}
	
	@Override
	@JsonIgnore
	public int hashCode() {
		// Combines three fields with the same 17/31 scheme as LasrColumnDto, with a null field
		// contributing 0. With all three null the result is 31*(31*(31*17))) = 506447.
		int result = 17;
		result = 31 * result + (getName() == null ? 0 : getName().hashCode());
		result = 31 * result
				+ (getSchema() == null ? 0 : getSchema().hashCode());
		result = 31 * result + (getOwner() == null ? 0 : getOwner().hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		// The alias part is appended only when it is non-null. With a null alias the string ends
		// in ", description=" followed by the description and "]".
		return "LasrTableDto[name=" + getName() + ",schema=" + getSchema()
				+ ", owner=" + getOwner() + ", description="
				+ getDescription()
				+ (getAlias() == null ? "" : ", alias=" + getAlias()) + "]";
	}
}

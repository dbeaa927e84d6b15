/*
 * Metadata DTO that adds one int value to the id, name and description it inherits from
 * MetadataDto. Jackson writes its type name into an "objectType" property, and JAXB can marshal it
 * as a root element.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Category metadata carrying a scalar value.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class CategoryMetadataDto extends MetadataDto {

	private static final long serialVersionUID = 2L;
	private int scalerValue;

	public CategoryMetadataDto() {
		super();
	}

	/**
	 * Fills the inherited fields through their setters, then the int value. The accessor pair is
	 * named scalarValue while the backing field is scalerValue, so getter-based Jackson and JAXB
	 * bindings expose the property as scalarValue.
	 */
	public CategoryMetadataDto(String id, String name, String description,
			int scalarValue) {
		super();
		setId(id);
		setName(name);
		setDescription(description);
		setScalarValue(scalarValue);
	}

	public int getScalarValue() {
		return scalerValue;
	}

	public void setScalarValue(int scalerValue) {
		this.scalerValue = scalerValue;
	}

}

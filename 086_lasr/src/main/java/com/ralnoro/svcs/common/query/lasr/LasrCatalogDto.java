/*
 * A serializable catalog DTO whose JSON names its type in an "objectType" property, so that
 * polymorphic readers can pick this subclass. Unknown JSON properties are ignored, and JAXB can
 * write it as a root element.
 */
package com.ralnoro.svcs.common.query.lasr;

import com.ralnoro.svcs.common.query.model.CatalogDto;

import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.codehaus.jackson.annotate.JsonTypeInfo.As;
import org.codehaus.jackson.annotate.JsonTypeInfo.Id;

/**
 * A catalog of the in-memory analytic server: the first part of its tables' dotted names.
 */
@JsonTypeInfo(use = Id.NAME, include = As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class LasrCatalogDto extends CatalogDto {

	private static final long serialVersionUID = 1L;

	/**
	 * Jackson and JAXB build instances through this no-argument constructor.
	 */
	public LasrCatalogDto() {
	}

	public LasrCatalogDto(String name, String id, String description) {
		setName(name);
		setId(id);
		setDescription(description);
	}
}

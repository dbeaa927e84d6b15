package com.ralnoro.svcs.common.query.lasr;

import com.ralnoro.svcs.common.query.model.SchemaDto;

import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.codehaus.jackson.annotate.JsonTypeInfo.As;
import org.codehaus.jackson.annotate.JsonTypeInfo.Id;

/**
 * A schema of the in-memory analytic server: the part of its tables' dotted names before the table name.
 */
@JsonTypeInfo(use = Id.NAME, include = As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class LasrSchemaDto extends SchemaDto {

	private static final long serialVersionUID = 1L;

	public LasrSchemaDto() {
	}

	public LasrSchemaDto(String name, String id, String description, LasrCatalogDto catalogDto) {
		setName(name);
		setSchemaName(name);
		setId(id);
		setDescription(description);
		setCatalog(catalogDto);
	}
}

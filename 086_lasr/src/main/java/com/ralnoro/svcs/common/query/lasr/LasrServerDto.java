package com.ralnoro.svcs.common.query.lasr;

import com.ralnoro.svcs.common.query.model.MetadataDto;

import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.codehaus.jackson.annotate.JsonTypeInfo.As;
import org.codehaus.jackson.annotate.JsonTypeInfo.Id;

/**
 * The in-memory analytic server itself: its machine name, and its host, port and install location as its id.
 */
@JsonTypeInfo(use = Id.NAME, include = As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class LasrServerDto extends MetadataDto {

	private static final long serialVersionUID = 1L;

	public LasrServerDto() {
	}

	public LasrServerDto(String name, String id, String description) {
		setName(name);
		setId(id);
		setDescription(description);
	}
}

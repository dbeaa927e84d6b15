/*
 * Abstracts a group of data-item expressions that is read and replaced as a whole list. Jackson
 * maps the objectType name "IfDoGroupDto" to its single listed implementation, and JAXB binds the
 * interface through AnyTypeAdapter.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.sun.xml.bind.AnyTypeAdapter;

import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonSubTypes({
	@JsonSubTypes.Type(value = IfDoGroupDto.class, name = "IfDoGroupDto"),
	})
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public interface DoGroupDtoInterface {
	public List<DataItemDto> getDoExpressions();
	public void setDoExpressions(List<DataItemDto> expressionDtos);
}

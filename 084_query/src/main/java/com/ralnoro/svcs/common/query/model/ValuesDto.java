/*
 * Wraps a list of constant expressions so that a whole list can stand wherever an operand or a
 * value is expected. It adds no behaviour beyond holding the list.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement

public class ValuesDto extends BaseDto implements OperandDtoInterface, ValueDtoInterface {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null after the no-argument constructor. The constructor stores the caller's list object
	 * itself.
	 */
	private List<ConstantExpressionDto> values;
	
	public ValuesDto() {
	}
	
	public ValuesDto (List<ConstantExpressionDto> values) {
		this.values = values;
	}
	
	/**
	 * With no name given, the wrapper element takes the property name, values.
	 */
	@XmlElementWrapper
	public List<ConstantExpressionDto> getValues() {
		return values;
	}

	/**
	 * @param values the values to set
	 */
	public void setValues(List<ConstantExpressionDto> values) {
		this.values = values;
	}
}

/*
 * Marks the types that can act as a value of something: columns, data items, constant and string
 * expressions, and value lists. Jackson picks the concrete class from the objectType property.
 * JAXB's AnyTypeAdapter lets properties declared with this interface type be marshalled.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A Value has a subject (ie what it is a value of) 
 * 
 *  examples:
 *  ColumnDto , DataItemDto, ConstantExpressionDto
 */  


@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonSubTypes({
        // Each name here must match the objectType value in incoming JSON, or Jackson cannot pick
        // the class.
        @JsonSubTypes.Type(value =ColumnDto.class, name = "ColumnDto"),
        @JsonSubTypes.Type(value =OMRColumnDto.class, name = "OMRColumnDto"),
        @JsonSubTypes.Type(value =ConstantExpressionDto.class, name = "ConstantExpressionDto"),
        @JsonSubTypes.Type(value =StringExpressionDto.class, name = "StringExpressionDto"),
        @JsonSubTypes.Type(value= DataItemDto.class, name = "DataItemDto"),
        @JsonSubTypes.Type(value= ValuesDto.class, name = "ValuesDto")
        })

@XmlJavaTypeAdapter(value=AnyTypeAdapter.class)

public interface ValueDtoInterface extends BaseDtoInterface 
{	
}

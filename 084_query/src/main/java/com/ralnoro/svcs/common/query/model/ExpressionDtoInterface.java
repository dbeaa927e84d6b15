/*
 * Marks a value that can act as an expression operand and carries an integer expression type.
 * Jackson resolves the concrete class from the objectType property using the names listed here.
 * JAXB handles the interface through AnyTypeAdapter, since it cannot bind interfaces directly.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonSubTypes({@JsonSubTypes.Type(name="CalculatedExpressionDto", value=CalculatedExpressionDto.class),
               @JsonSubTypes.Type(name="CaseExpressionDto", value=CaseExpressionDto.class),
               @JsonSubTypes.Type(name="ConstantExpressionDto", value=ConstantExpressionDto.class),
               @JsonSubTypes.Type(name="StringExpressionDto", value=StringExpressionDto.class),
               @JsonSubTypes.Type(name="FunctionExpressionDto", value=FunctionExpressionDto.class),
               @JsonSubTypes.Type(name="ColumnDto", value=ColumnDto.class),
               @JsonSubTypes.Type(name="OMRColumnDto", value=OMRColumnDto.class),
               @JsonSubTypes.Type(name="DqFunctionDto", value=DqFunctionDto.class)})
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public interface ExpressionDtoInterface extends OperandDtoInterface {

    // Implementations store this as a plain int; the interface gives no meaning to its values.
    int getExpressionType();
    void setExpressionType(int expressionType);
}
